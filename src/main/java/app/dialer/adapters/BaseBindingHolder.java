package app.dialer.adapters;

import androidx.recyclerview.widget.t0_2;

import app.databinding.RelatedPersonItemBinding;

/**
 * Holder for a related-person row. It only keeps its binding and fills no data itself.
 */
public final class BaseBindingHolder extends t0_2 {
    public final RelatedPersonItemBinding binding;

    public BaseBindingHolder(RelatedPersonItemBinding relatedPersonItemBinding) {
        super(relatedPersonItemBinding.f);
        this.binding = relatedPersonItemBinding;
    }
}
