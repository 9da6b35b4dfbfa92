/*
 * Holder that only keeps the contact-item binding for its adapter. Its item view is the binding
 * root, and it wires no listeners.
 */
package app.dialer.adapters;

import app.databinding.ContactItemBinding;

public final class PlainViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactItemBinding binding;

    public PlainViewHolder(ContactItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
