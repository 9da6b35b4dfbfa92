/*
 * Row holder for CallLogAdapter. Taps on the row and on its checkbox go to
 * CallLogSelectionClickListener with modes 0 and 1, and a long press goes to ItemLongClickListener
 * with code 5. toggleItemSelection flips the CallLogItem under this row and keeps the adapter's
 * selectedCount in step, leaving selection mode when the count reaches zero.
 */
package app.dialer.adapters;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallLogItemBinding;

import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

public final class RecentCallViewHolder2 extends RecyclerView.ViewHolder {
    public final CallLogAdapter adapter;
    public final CallLogItemBinding binding;

    public RecentCallViewHolder2(CallLogAdapter adapterArg, CallLogItemBinding bindingArg) {
        super(bindingArg.getRoot());
        CallLogAdapter adapter = adapterArg;
        CallLogItemBinding binding = bindingArg;
        this.adapter = adapter;
        this.binding = binding;

        View root = binding.getRoot();
        root.setOnClickListener(new CallLogSelectionClickListener(this, adapter, 0));

        binding.checkBox.setOnClickListener(new CallLogSelectionClickListener(this, adapter, 1));

        root.setOnLongClickListener(new ItemLongClickListener(this, adapter, 5));
    }

    public final void toggleItemSelection() {
        int position = getBindingAdapterPosition();
        CallLogAdapter adapter = this.adapter;
        // The position is used as it is, so this must be called while the holder is bound to an
        // adapter position.
        CallLogItem item = (CallLogItem) adapter.items.get(position);

        // Worked example: with two rows selected, unselecting one takes selectedCount from 2 to 1,
        // and selection mode stays on.
        boolean currentlySelected = item.isSelected();
        item.setSelected(!currentlySelected);

        // Each toggle logs the new count under the tag ContactListFragment.
        if (item.isSelected()) {
            adapter.selectedCount = adapter.selectedCount + 1;
            Log.d("ContactListFragment", "toggleItemSelection: " + adapter.selectedCount);
        } else {
            adapter.selectedCount = adapter.selectedCount - 1;
            Log.d("ContactListFragment", "toggleItemSelection: " + adapter.selectedCount);
        }

        // Leave selection mode once nothing is selected any more.
        if (adapter.selectedCount <= 0) {
            adapter.selectedCount = 0;
            RecentCallDetailActivity.isSelectionMode = false;
            adapter.notifyDataSetChanged();
        }
    }
}
