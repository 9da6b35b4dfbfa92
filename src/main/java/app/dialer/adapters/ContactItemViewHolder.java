/*
 * Holds one contact row whose item view is the binding's ConstraintLayout root. A tap on the root
 * goes, through CallUtils.setDebouncedClickListener, to a ContactActionLambda built from the
 * constant 3, this holder and the MixedListAdapter, which is also kept in callbacks.
 */
package app.dialer.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contacts2.CallUtils;
import app.contacts.util.ContactActionLambda;
import app.support.ContactRowBinding;

public final class ContactItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MixedListAdapter callbacks;
    public final ContactRowBinding binding;

    public ContactItemViewHolder(MixedListAdapter callbacks, ContactRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.callbacks = callbacks;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        this.binding = binding;
        CallUtils.setDebouncedClickListener(root, (kotlin.jvm.functions.Function1) new ContactActionLambda(3, this, callbacks));
    }
}
