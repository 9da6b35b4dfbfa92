/*
 * Holds one blocked-number row whose item view is the binding's ConstraintLayout root. The
 * constructor sends taps on the action image to a ViewClickDispatcher built from the constant 4,
 * this holder and the owning adapter.
 */
package app.dialer.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.ViewClickDispatcher;
import app.support.BlockedNumberBinding;

public final class BlockedNumberViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BlockedNumberBinding binding;

    /**
     * MultiTypeContactAdapter creates this holder only in its blocked-number mode (0).
     */
    public BlockedNumberViewHolder(MultiTypeContactAdapter adapter, BlockedNumberBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ((ImageView) binding.actionImage).setOnClickListener(new ViewClickDispatcher(4, this, adapter));
    }
}
