/*
 * Wraps a RelatedPersonItemBinding as a RecyclerView row holder whose item view is the binding's
 * root, and keeps the binding public for the code that binds data.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RelatedPersonItemBinding;

public final class BaseBindingHolder extends RecyclerView.ViewHolder {
    public final RelatedPersonItemBinding binding;

    public BaseBindingHolder(RelatedPersonItemBinding relatedPersonItemBinding) {
        super(relatedPersonItemBinding.getRoot());
        this.binding = relatedPersonItemBinding;
    }
}
