/*
 * Holds an email-address row. The whole row's click is registered through
 * CallUtils.setDebouncedClickListener as a ContactActionLambda built from the constant 4, this
 * holder and the MixedListAdapter.
 */
package app.dialer.adapters;

import android.view.View;

import app.contacts2.CallUtils;
import app.contacts.util.ContactActionLambda;
import app.databinding.EmailAddressBinding;

public final class ClickableViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final EmailAddressBinding binding;

    public ClickableViewHolder2(MixedListAdapter adapter, EmailAddressBinding binding) {
        super(binding.getRoot());
        View root = binding.getRoot();
        this.binding = binding;
        CallUtils.setDebouncedClickListener(root, (kotlin.jvm.functions.Function1) new ContactActionLambda(4, this, adapter));
    }
}
