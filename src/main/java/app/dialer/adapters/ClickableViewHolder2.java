package app.dialer.adapters;

import android.view.View;

import app.contacts2.CallUtils;
import app.contacts.util.ContactActionLambda;
import app.databinding.ClickableItemBinding;

public final class ClickableViewHolder2 extends androidx.recyclerview.widget.t0_2 {
    public final ClickableItemBinding binding;

    /**
     * The whole row sends debounced clicks through ContactActionLambda with selector 4, using this
     * holder and adapter.
     */
    public ClickableViewHolder2(MixedListAdapter adapter, ClickableItemBinding binding) {
        View root = binding.f;
        super(root);
        this.binding = binding;
        CallUtils.setDebouncedClickListener(root, new ContactActionLambda(4, this, adapter));
    }
}
