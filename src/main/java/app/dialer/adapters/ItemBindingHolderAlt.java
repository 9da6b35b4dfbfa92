/*
 * Holds a ContactItemBinding for a RecyclerView row, uses its root as the item view, and leaves
 * the binding public for the code that binds data.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding;

public final class ItemBindingHolderAlt extends RecyclerView.ViewHolder {
    public final ContactItemBinding binding;

    public ItemBindingHolderAlt(ContactItemBinding contactItemBinding) {
        super(contactItemBinding.getRoot());
        this.binding = contactItemBinding;
    }
}
