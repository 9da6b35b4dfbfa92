/*
 * Holds a language row binding and sends taps on its root to a ViewClickDispatcher built with code
 * 9, this holder and the owning LanguageTabAdapter. That adapter creates this holder only in its
 * language mode.
 */
package app.dialer.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.ViewClickDispatcher;
import support.LanguageItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageTabAdapter adapter, LanguageItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ((ConstraintLayout) binding.root).setOnClickListener(new ViewClickDispatcher(9, this, adapter));
    }
}
