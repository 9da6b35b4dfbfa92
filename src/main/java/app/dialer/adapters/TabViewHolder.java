/*
 * Tab row holder: taps on the root go to a ViewClickDispatcher with code 13. updateSelection shows
 * the data2 indicator and picks one of two text colours for data1, according to the item's
 * selected flag.
 */
package app.dialer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallWorker;
import app.dialer.ViewClickDispatcher;

import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final CallWorker binding;

    public TabViewHolder(LanguageTabAdapter adapter, CallWorker binding) {
        super((LinearLayout) binding.data3);
        this.binding = binding;
        ((LinearLayout) binding.data3).setOnClickListener(new ViewClickDispatcher(13, this, adapter));
    }

    /**
     * Unselected tabs use INVISIBLE rather than GONE, so the indicator keeps its space and the row
     * does not resize.
     */
    public final void updateSelection(TabItem item) {
        ((View) this.binding.data2).setVisibility(item.isSelected() ? 0 : 4);
        ((TextView) this.binding.data1).setTextColor(item.isSelected() ? this.itemView.getContext().getColor(2131099695) : this.itemView.getContext().getColor(2131100535));
    }
}
