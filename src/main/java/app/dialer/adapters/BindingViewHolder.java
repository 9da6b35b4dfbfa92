package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import databinding.GenericItemBinding;

/**
 * Keeps the binding for later binds and registers no listeners.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final GenericItemBinding binding;

    public BindingViewHolder(GenericItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
