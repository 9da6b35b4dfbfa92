package app.dialer.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t0_2;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.Iterator;
import java.util.List;

import app.databinding.ContactRowBaseBinding;
import app.databinding.ContactRowBinding2;
import N6.i_2;

/**
 * Adapter for contact rows. The query field drives search highlighting, and an empty query means
 * no highlight.
 */
public final class ContactsAdapter extends K_2 {
    public final Context context;
    public final LayoutInflater inflater;
    public final List colors;

    /**
     * Must not be null, since its length is read. It is read on each full bind, so rows bound
     * after a change use the new text.
     */
    public String query;

    public M6.l_2 accountSelectCallback;

    public ContactsAdapter(Activity activity) {
        super(new DiffCallbackAdapter(4));
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.query = "";
        // Five row colors, picked by the holder's c() modulo the list size. For example, a c() of
        // 7 picks index 2.
        this.colors = B6.l_2.n(new Integer[]{
                Integer.valueOf(y.b_2.a(activity, 2131099714)),
                Integer.valueOf(y.b_2.a(activity, 2131099715)),
                Integer.valueOf(y.b_2.a(activity, 2131099716)),
                Integer.valueOf(y.b_2.a(activity, 2131099717)),
                Integer.valueOf(y.b_2.a(activity, 2131099718)),
        });
    }

    @Override
    public final void h(t0_2 viewHolder, int position) {
        this.bindItem((ContactViewHolder3) viewHolder, position);
    }

    @Override
    public final void i(t0_2 viewHolder, int position, List list) {
        ContactViewHolder3 holder = (ContactViewHolder3) viewHolder;
        i_2.f("payloads", list);
        if (list.isEmpty()) {
            this.bindItem(holder, position);
            return;
        }
        ContactDetails contactDetails = (ContactDetails) this.q(position);
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof SearchQueryChanged) {
                i_2.c(contactDetails);
                SearchQueryChanged searchQueryChanged = (SearchQueryChanged) next;
                holder.bindSearchHighlight(contactDetails, searchQueryChanged.newQuery);
            }
        }
    }

    @Override
    public final t0_2 j(RecyclerView recyclerView, int position) {
        i_2.f("parent", recyclerView);
        int zeroValue = ContactRowBaseBinding.zeroValue;
        DataBinderMapperImpl mapper = S.b_2.a;
        ContactRowBaseBinding contactRowBinding = (ContactRowBaseBinding) S.e_2.u(this.inflater, 2131558459, recyclerView, false, null);
        i_2.e("inflate(...)", contactRowBinding);
        return new ContactViewHolder3(this, contactRowBinding);
    }

    /**
     * Full bind: color, contact binding, plain name and number, then the highlight. The order
     * matters, because the plain texts clear spans a recycled row kept from a previous query.
     */
    public final void bindItem(ContactViewHolder3 contactViewHolder, int position) {
        Object item = this.q(position);
        i_2.e("getItem(...)", item);
        ContactDetails contactDetails = (ContactDetails) item;
        String query = this.query;
        i_2.f("query", query);
        // For example, with five colors, c() of 12 uses index 2.
        int intValue = ((Number) contactViewHolder.adapter.colors.get(contactViewHolder.c() % contactViewHolder.adapter.colors.size())).intValue();
        contactViewHolder.binding.cardView.setCardBackgroundColor(intValue);
        contactViewHolder.binding.letterText.setBackgroundColor(intValue);
        ContactRowBinding2 contactRowBinding = (ContactRowBinding2) contactViewHolder.binding;
        contactRowBinding.contact = contactDetails;
        // Mark the bound item as changed before rebinding
        synchronized (contactRowBinding) {
            contactRowBinding.mDirtyFlags |= 1L;
        }
        contactRowBinding.j();
        contactRowBinding.x();
        contactViewHolder.binding.nameText.setText(contactDetails.getName());
        contactViewHolder.binding.numberText.setText(contactDetails.getNumber());
        // With an empty query the plain texts set above stay as they are.
        if (query.length() > 0) {
            contactViewHolder.bindSearchHighlight(contactDetails, query);
        }
        contactViewHolder.binding.r();
    }
}
