/*
 * Keeps a call-log row binding and its owning MixedListAdapter, with the binding's root as item
 * view. Unlike RecentCallViewHolder2, it attaches no listeners.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallLogItemBinding;

public final class PlainCallLogViewHolder extends RecyclerView.ViewHolder {
    public final MixedListAdapter host;
    public final CallLogItemBinding binding;

    public PlainCallLogViewHolder(MixedListAdapter host, CallLogItemBinding binding) {
        super(binding.getRoot());
        this.host = host;
        this.binding = binding;
    }
}
