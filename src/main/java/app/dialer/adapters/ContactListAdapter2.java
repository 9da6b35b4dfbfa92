package app.dialer.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactRowContentBinding;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Contact rows with a checkbox, for the no-number and unnamed contact screens. items is replaced
 * as a whole list followed by refresh(); selectedCount is kept in step by
 * ContactViewHolder.toggleSelection and the screens' select-all actions. onSelectionChanged runs
 * after each selection change made on a row.
 */
public final class ContactListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final Object listener;
    public final Function0 onSelectionChanged;
    public List items;
    public int selectedCount;

    public ContactListAdapter2(Activity activity, List items, Object listener, Function0 onSelectionChanged) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.listener = listener;
        this.onSelectionChanged = onSelectionChanged;
    }

    /** Starts with no rows; the screen assigns items once its contacts are loaded. */
    public ContactListAdapter2(Activity activity, Object listener, Function0 onSelectionChanged) {
        this(activity, EmptyList.INSTANCE, listener, onSelectionChanged);
    }

    /** Redraws every row after items or the selection mode changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(this, new ContactRowContentBinding(this.inflater.inflate(R.layout.item_contact_select, parent, false)));
        if (this.listener instanceof NoNumberActivity) {
            // The no-number screen's rows (ContactViewHolder's own listeners are the unnamed screen's): a long press
            // enters that screen's selection mode (ItemLongClickListener kind 4; no popup of its own here) and a tap
            // toggles the row as its check box does.
            PopupWindow popup = new PopupWindow(this.activity);
            holder.binding.layout.setOnLongClickListener(new ItemLongClickListener(popup, this, 4));
            holder.binding.layout.setOnClickListener(new ContactClickListener(holder, this, 1));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactRowContentBinding binding = (ContactRowContentBinding) ((ContactViewHolder) holder).binding;
        binding.contact = (ContactDetails) this.items.get(position);
        binding.invalidateAll();
        binding.executePendingBindings();
    }
}
