package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactCardBaseBinding;

import kotlin.jvm.functions.Function1;

/**
 * Card row of MixedListAdapter's all-contacts kind. A tap hands the row's ContactDetails to the
 * adapter's listener; taps while the row has no position are dropped.
 */
public final class ContactCardViewHolder extends RecyclerView.ViewHolder {
    public final MixedListAdapter adapter;
    public final ContactCardBaseBinding binding;

    public ContactCardViewHolder(MixedListAdapter adapter, ContactCardBaseBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((Function1) adapter.listener).invoke(adapter.getItem(position));
            }
        });
    }
}
