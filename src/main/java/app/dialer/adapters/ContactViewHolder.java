/*
 * Row holder for the contact list. The row layout and the checkbox each get a ContactClickListener
 * (modes 0 and 1), and a long press goes to ItemLongClickListener with code 6. toggleSelection
 * flips the contact under this row and keeps the adapter's selectedCount in step with it.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactRowBinding;

import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactListAdapter2 adapter;
    public final ContactRowBinding binding;

    public ContactViewHolder(ContactListAdapter2 adapterArg, ContactRowBinding binding) {
        super(binding.getRoot());
        ContactListAdapter2 adapter = adapterArg;
        this.adapter = adapterArg;
        this.binding = binding;
        this.binding.layout.setOnClickListener(new ContactClickListener(this, adapter, 0));
        this.binding.checkBox.setOnClickListener(new ContactClickListener(this, adapter, 1));
        this.binding.layout.setOnLongClickListener(new ItemLongClickListener(this, adapter, 6));
    }

    public final void toggleSelection() {
        int position = getBindingAdapterPosition();
        if (position == -1) {
            return;
        }
        ContactListAdapter2 adapter = this.adapter;
        ContactDetails contact = (ContactDetails) adapter.items.get(position);
        contact.setSelected(!contact.isSelected());
        // Worked example: with selectedCount at 1, deselecting the only selected contact brings it
        // to 0. That clears the static selection flag and rebinds every row.
        adapter.selectedCount = contact.isSelected() ? adapter.selectedCount + 1 : adapter.selectedCount - 1;
        // Leave selection mode once nothing is selected any more.
        if (adapter.selectedCount <= 0) {
            adapter.selectedCount = 0;
            UnnamedContactActivity.selectionMode = false;
            adapter.notifyDataSetChanged();
        }
    }
}
