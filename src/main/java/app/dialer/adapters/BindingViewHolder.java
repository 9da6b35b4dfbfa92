/*
 * Holds an AddressBinding and gives its root view to RecyclerView as the item view; no listeners
 * are attached here.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddressBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final AddressBinding binding;

    public BindingViewHolder(AddressBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
