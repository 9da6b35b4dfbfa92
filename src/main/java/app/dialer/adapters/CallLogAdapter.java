/*
 * Shows a list of CallLogItem rows, each bound through RecentCallViewHolder2 with a formatted
 * duration, a date, and either a call-type icon or a checkbox. Whether checkboxes show comes from
 * the static RecentCallDetailActivity.isSelectionMode flag. selectedCount is kept current by the
 * holders as rows are toggled. Items start empty and are replaced by assigning the public items
 * list; each entry must be a CallLogItem because binding casts it.
 */
package app.dialer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallLogItemBinding;
import app.dialer.RecentCallDetailSelectionLambda;

import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Function0 onSelectionChanged;
    public final SimpleDateFormat dateFormat;
    /**
     * Number of selected rows. RecentCallViewHolder2 raises and lowers it, and resets it to zero
     * when it drops to zero or below.
     */
    public int selectedCount;
    public List items;

    public CallLogAdapter(Context contextArg, RecentCallDetailSelectionLambda selectedCountDownLambda) {
        Intrinsics.checkNotNullParameter(contextArg, "context");
        this.items = EmptyList.INSTANCE;
        this.onSelectionChanged = selectedCountDownLambda;
        LayoutInflater inflater = LayoutInflater.from(contextArg);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        this.inflater = inflater;
        // Day, abbreviated month and 12-hour time with an AM/PM marker, in the device's default
        // locale.
        this.dateFormat = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CallLogItemBinding binding = CallLogItemBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new RecentCallViewHolder2(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallLogItem item = (CallLogItem) this.items.get(position);
        RecentCallViewHolder2 viewHolder = (RecentCallViewHolder2) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        CallLogItemBinding binding = viewHolder.binding;
        binding.setCallLog(item);
        // The duration is parsed as whole seconds, and a non-numeric string throws
        // NumberFormatException. Worked examples: 45 gives 45s, 125 gives 2 min, 3725 gives 1 h 2
        // m, and exactly 3600 gives 1 h with no minute part.
        int duration = Integer.parseInt(item.getDuration());
        // Seconds below a minute, minutes below an hour, otherwise hours plus any remaining minutes.
        String durationStr = (new StringBuilder()).append(duration < 60 ? duration : duration < 3600 ? duration / 60 : duration / 3600).append(duration < 60 ? 's' : duration < 3600 ? " min" : (new StringBuilder()).append(" h ").append(duration % 3600 / 60 > 0 ? (duration % 3600 / 60) + " m" : "").toString()).toString();
        binding.detailView.setText(durationStr);

        // The call's timestamp is shown in nameView rather than a name.
        String date = viewHolder.adapter.dateFormat.format(Long.valueOf(item.getDateMillis()));
        binding.nameView.setText(date);
        if (RecentCallDetailActivity.isSelectionMode) {
            // In selection mode the checkbox (VISIBLE) replaces the call-type icon (GONE) and
            // shows the item's stored selection.
            binding.callTypeIcon.setVisibility(8);
            binding.checkBox.setVisibility(0);
            binding.checkBox.setChecked(item.isSelected());
        } else {
            binding.checkBox.setVisibility(8);
            binding.callTypeIcon.setVisibility(0);
        }

        // Applies the data-binding change from setCallLog now rather than on the next frame, so
        // the row is complete before RecyclerView measures it.
        binding.executePendingBindings();
    }
}
