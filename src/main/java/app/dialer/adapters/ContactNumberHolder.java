package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactNumberRowBinding;
import app.dialer.ViewClickDispatcher;

/**
 * Number row of MultiTypeContactAdapter's selection mode. A tap on the row goes to
 * ViewClickDispatcher with selector 11, which hands the row's number to the adapter's listener.
 */
public final class ContactNumberHolder extends RecyclerView.ViewHolder {
    public final ContactNumberRowBinding binding;

    public ContactNumberHolder(MultiTypeContactAdapter adapter, ContactNumberRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ViewClickDispatcher(11, this, adapter));
    }
}
