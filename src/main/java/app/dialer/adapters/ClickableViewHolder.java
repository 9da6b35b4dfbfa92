/*
 * Holds a speed-dial item binding. Taps on its root view go to a ViewClickDispatcher built with
 * code 12, this holder and the owning MultiTypeContactAdapter.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpeedDialItemBinding;
import app.dialer.ViewClickDispatcher;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final SpeedDialItemBinding binding;

    public ClickableViewHolder(MultiTypeContactAdapter remove, SpeedDialItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ViewClickDispatcher(12, this, remove));
    }
}
