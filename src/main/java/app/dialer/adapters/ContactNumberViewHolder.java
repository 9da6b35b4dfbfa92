/*
 * Holds a phone-number row in the contact details list. The message icon and the row tap each get
 * a ContactNumberClickListener, with kinds 0 and 1, and a long press goes to ItemLongClickListener
 * with kind 1. updateStatusText builds the type line from the number's type label plus optional
 * default and blocked markers.
 */
package app.dialer.adapters;

import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.contacts2.CallUtils;
import app.databinding.ContactNumberRowBinding;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;

public final class ContactNumberViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactNumberRowBinding binding;

    public ContactNumberViewHolder(MixedListAdapter adapter, ContactNumberRowBinding binding) {
        super(binding.getRoot());
        View root = binding.getRoot();
        this.binding = binding;
        ImageView ivMassageIcon = binding.ivMassageIcon;
        CallUtils.setDebouncedClickListener(ivMassageIcon, new ContactNumberClickListener(this, adapter, 0));
        root.setOnLongClickListener(new ItemLongClickListener(this, adapter, 1));
        CallUtils.setDebouncedClickListener(root, new ContactNumberClickListener(this, adapter, 1));
    }

    public final void updateStatusText(ContactNumber contactNumber) {
        Log.e("NewContactDetailsAdapter", "updateStatusText: text updated");
        View view = this.itemView;
        // With a null custom label, getTypeLabel returns the platform's generic text for the type,
        // so a custom-type number shows that generic word rather than a saved custom name.
        CharSequence typeLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(view.getResources(), contactNumber.getType(), null);
        String str = "";
        // The default marker comes first, and the blocked marker is appended to whatever str
        // already holds.
        if (contactNumber.isDefault()) {
            str = " | " + view.getContext().getString(R.string.default_if_included);
        }
        String str2 = str;
        if (contactNumber.isBlocked()) {
            str2 = str2 + " | " + view.getContext().getString(R.string.Blocked_caps);
        }
        // Example: a mobile number that is both default and blocked reads "Mobile | default text |
        // blocked text". With neither flag only the type label appears, and each marker text comes
        // from string resources.
        this.binding.typeText.setText(typeLabel + str2);
    }
}
