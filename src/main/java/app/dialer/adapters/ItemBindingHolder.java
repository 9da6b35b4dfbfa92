package app.dialer.adapters;

import androidx.recyclerview.widget.t0_2;

import app.databinding.ContactItemBinding;

/**
 * Holder for a contact item row. It only keeps the binding for others to fill.
 */
public final class ItemBindingHolder extends t0_2 {
    public final ContactItemBinding binding;

    public ItemBindingHolder(ContactItemBinding contactItemBinding) {
        super(contactItemBinding.f);
        this.binding = contactItemBinding;
    }
}
