/*
 * Holds a see-all row whose binding.data3 is the item view. Its data2 text, the see-all label,
 * gets a HistoryClickHandler with action 1, which opens RecentCallDetailActivity for the history
 * screen's current call log item.
 */
package app.dialer.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts2.CallUtils;
import app.databinding.CallWorker;

import kotlin.jvm.internal.Intrinsics;

public final class SeeAllViewHolder extends RecyclerView.ViewHolder {
    public final CallWorker binding;

    public SeeAllViewHolder(MixedListAdapter adapter, CallWorker binding) {
        super((ConstraintLayout) binding.data3);
        this.binding = binding;
        TextView tvSeeAll = (TextView) binding.data2;
        Intrinsics.checkNotNullExpressionValue(tvSeeAll, "tvSeeAll");
        CallUtils.setDebouncedClickListener(tvSeeAll, new HistoryClickHandler(adapter, 1));
    }
}
