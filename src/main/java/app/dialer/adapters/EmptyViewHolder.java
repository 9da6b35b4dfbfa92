/*
 * Holder with no behaviour of its own. Its item view is the binding's primary ConstraintLayout,
 * and it keeps the binding for the adapter to fill.
 */
package app.dialer.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.MultiTypeHolder;

public final class EmptyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public EmptyViewHolder(MultiTypeHolder binding) {
        super((ConstraintLayout) binding.primary);
        this.binding = binding;
    }
}
