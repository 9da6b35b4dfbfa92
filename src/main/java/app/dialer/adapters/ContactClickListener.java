/*
 * Click handler for a ContactViewHolder: mode 0 serves taps on the row layout and any other mode
 * serves taps on its checkbox. Both ignore clicks while the holder has no adapter position (-1,
 * RecyclerView.NO_POSITION). A row tap in selection mode, and every checkbox tap, toggles the
 * contact, notifies the adapter's selection callback and refreshes that row. A row tap outside
 * selection mode opens the contact's details.
 */
package app.dialer.adapters;

import android.content.Intent;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactViewHolder holder;
    public final ContactListAdapter2 adapter;

    public ContactClickListener(ContactViewHolder contactViewHolder, ContactListAdapter2 contactListAdapter2, int i) {
        this.mode = i;
        this.holder = contactViewHolder;
        this.adapter = contactListAdapter2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ContactViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ContactListAdapter2 adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = holder.getBindingAdapterPosition();
                if (position == -1) {
                    return;
                }
                if (UnnamedContactActivity.selectionMode) {
                    // Toggling first means the callback sees the updated selectedCount.
                    // toggleSelection may already have left selection mode and refreshed every
                    // row.
                    holder.toggleSelection();
                    adapter.onSelectionChanged.invoke();
                    adapter.notifyItemChanged(position);
                    return;
                }
                ContactDetails contact = (ContactDetails) adapter.items.get(position);
                // The listener is cast through ItemActionListener to UnnamedContactActivity, so a
                // row tap outside selection mode works only when that activity hosts the adapter.
                UnnamedContactActivity activity = (UnnamedContactActivity) (ItemActionListener) adapter.listener;
                Intrinsics.checkNotNullParameter(contact, "contact");
                Intent intent = new Intent(activity, ContactDetailsActivity.class);
                // ContactDetailsActivity receives only the contact id, under the key contactId.
                intent.putExtra("contactId", contact.getId());
                activity.startActivity(intent);
                return;
            }
            default: {
                ContactViewHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                ContactListAdapter2 adapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter2, "this$1");
                int position2 = holder2.getBindingAdapterPosition();
                if (position2 == -1) {
                    return;
                }
                holder2.toggleSelection();
                adapter2.onSelectionChanged.invoke();
                adapter2.notifyItemChanged(position2);
                return;
            }
        }
    }
}
