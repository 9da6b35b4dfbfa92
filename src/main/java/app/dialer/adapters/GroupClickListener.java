/*
 * Click handler that toggles the selected flag of one ContactGroup. It then asks the
 * DuplicateContactAdapter to redraw the row at the position captured when the listener was
 * created.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.ContactGroup;

import kotlin.jvm.internal.Intrinsics;

public final class GroupClickListener implements android.view.View.OnClickListener {

    public final ContactGroup group;
    public final DuplicateContactAdapter adapter;
    public final int position;


    public GroupClickListener(ContactGroup group, DuplicateContactAdapter adapter, int position) {
        this.group = group;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(android.view.View v) {
        ContactGroup contactGroup = group;
        Intrinsics.checkNotNullParameter(contactGroup, "$contactGroup");

        RecyclerView.Adapter listAdapter = adapter;
        Intrinsics.checkNotNullParameter(listAdapter, "this$0");

        contactGroup.setSelected(!contactGroup.isSelected());
        // Notifying only this position rebinds a single row, so the new selection state shows
        // without refreshing the whole list.
        listAdapter.notifyItemChanged(position);
    }
}
