/*
 * A RecyclerView ListAdapter that shows contacts as ContactDetails rows, with a rotating
 * background color and highlighting of search matches. onCreateViewHolder inflates a data-bound
 * row and wraps it in a ContactViewHolder3, which reads its context and colors back from this
 * adapter. A full bind goes through bindItem, which uses the current query field. A
 * SearchQueryChanged payload only re-highlights the row with the payload's new query and leaves
 * the rest of the row as it was bound. Items are cast to ContactDetails, so the list must hold
 * only those.
 */
package app.dialer.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.Iterator;
import java.util.List;

import app.databinding.ContactRowBaseBinding;
import app.databinding.ContactRowBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Five colors are resolved once from resources, and rows cycle through them by position.
     */
    public final List colors;

    /**
     * Starts empty, so rows bind without highlighting until a query is set.
     */
    public String query;

    public kotlin.jvm.functions.Function1 accountSelectCallback;

    public ContactsAdapter(Activity activity) {
        super(new DiffCallbackAdapter(4));
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.query = "";
        this.colors = kotlin.collections.CollectionsKt.listOf(new Integer[]{
                Integer.valueOf(ContextCompat.getColor(activity, 2131099714)),
                Integer.valueOf(ContextCompat.getColor(activity, 2131099715)),
                Integer.valueOf(ContextCompat.getColor(activity, 2131099716)),
                Integer.valueOf(ContextCompat.getColor(activity, 2131099717)),
                Integer.valueOf(ContextCompat.getColor(activity, 2131099718)),
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItem((ContactViewHolder3) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        ContactViewHolder3 holder = (ContactViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means RecyclerView wants a full bind.
        if (list.isEmpty()) {
            this.bindItem(holder, position);
            return;
        }
        ContactDetails contactDetails = (ContactDetails) this.getItem(position);
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof SearchQueryChanged) {
                Intrinsics.checkNotNull(contactDetails);
                SearchQueryChanged searchQueryChanged = (SearchQueryChanged) next;
                holder.bindSearchHighlight(contactDetails, searchQueryChanged.newQuery);
            } else {
                this.bindItem(holder, position);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        int zeroValue = ContactRowBaseBinding.NONE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        ContactRowBaseBinding contactRowBinding = (ContactRowBaseBinding) DataBindingUtil.inflate(this.inflater, 2131558459, recyclerView, false, mapper);
        Intrinsics.checkNotNullExpressionValue(contactRowBinding, "inflate(...)");
        return new ContactViewHolder3(this, contactRowBinding);
    }

    public final void bindItem(ContactViewHolder3 contactViewHolder, int position) {
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ContactDetails contactDetails = (ContactDetails) item;
        String query = this.query;
        Intrinsics.checkNotNullParameter(query, "query");
        // The color index is the holder's binding adapter position modulo the five colors. For
        // example, position 7 picks the third color, so neighbouring rows differ.
        int intValue = ((Number) contactViewHolder.adapter.colors.get(contactViewHolder.getBindingAdapterPosition() % contactViewHolder.adapter.colors.size())).intValue();
        contactViewHolder.binding.cardView.setCardBackgroundColor(intValue);
        contactViewHolder.binding.letterText.setBackgroundColor(intValue);
        ContactRowBinding2 contactRowBinding = (ContactRowBinding2) contactViewHolder.binding;
        contactRowBinding.contact = contactDetails;
        // Mark the bound item as changed before rebinding
        synchronized (contactRowBinding) {
            contactRowBinding.mDirtyFlags |= 1L;
        }
        contactRowBinding.notifyChange();
        contactRowBinding.invalidateAll();
        contactViewHolder.binding.nameText.setText(contactDetails.getName());
        contactViewHolder.binding.numberText.setText(contactDetails.getNumber());
        // The highlighted text replaces the plain name and number set just above, so this step
        // must come after them.
        if (query.length() > 0) {
            contactViewHolder.bindSearchHighlight(contactDetails, query);
        }
        // Runs the pending bindings now rather than on the next frame, so the row is complete
        // before RecyclerView measures it.
        contactViewHolder.binding.executePendingBindings();
    }
}
