/*
 * Row holder for an importable contact. Clicks on the row reach the owning ContactListAdapter3
 * through a ViewClickDispatcher, and bind shows the item's selection in the checkbox and in the
 * container's background tint.
 */
package app.dialer.adapters;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact;

import app.dialer.ViewClickDispatcher;
import app.viewbinding.ActivityBinding;
import androidx.core.content.ContextCompat;

public final class ImportableContactHolder extends RecyclerView.ViewHolder {

    public final ContactListAdapter3 adapter;
    public final ActivityBinding binding;

    public ImportableContactHolder(ContactListAdapter3 contactListAdapter, ActivityBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = contactListAdapter;
        this.binding = binding;

        // Dispatch item click events to the adapter;
        ((ConstraintLayout) binding.root).setOnClickListener(new ViewClickDispatcher(7, this, contactListAdapter));
    }

    public final void bind(ImportableContact importableContact) {
        ((CheckBox) this.binding.checkBox).setChecked(importableContact.isSelected());

        boolean selected = importableContact.isSelected();
        ((ConstraintLayout) this.binding.container).setBackgroundTintList(selected ? ContextCompat.getColorStateList(this.adapter.context, 2131100522) : null);
    }
}
