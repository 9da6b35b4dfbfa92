/*
 * Row holder for an exportable contact. Clicks on the row reach the owning ContactListAdapter3
 * through a ViewClickDispatcher, and bind shows the item's selection state in the checkbox and in
 * the container's tint.
 */
package app.dialer.adapters;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;

import app.dialer.ViewClickDispatcher;
import app.viewbinding.ActivityBinding;
import androidx.core.content.ContextCompat;

public final class ExportableContactHolder extends RecyclerView.ViewHolder {

    public final ContactListAdapter3 adapter;
    public final ActivityBinding binding;

    public ExportableContactHolder(ContactListAdapter3 contactListAdapter, ActivityBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = contactListAdapter;
        this.binding = binding;

        // Dispatch item click events to the adapter;
        ((ConstraintLayout) binding.root).setOnClickListener(new ViewClickDispatcher(6, this, contactListAdapter));
    }

    public final void bind(ExportableContacts exportableContacts) {
        ((CheckBox) this.binding.checkBox).setChecked(exportableContacts.isSelected());

        boolean selected = exportableContacts.isSelected();
        ((ConstraintLayout) this.binding.container).setBackgroundTintList(selected ? ContextCompat.getColorStateList(this.adapter.context, 2131100522) : null);
    }
}
