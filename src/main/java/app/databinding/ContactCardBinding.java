/*
 * Abstract holder for a selectable contact card: the card, a check box, a name view and the
 * ContactDetails to show. inflate inflates the contact-select layout and passes it to
 * ContactCardContentBinding, whose constructor finds the views and schedules the first bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public abstract class ContactCardBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final CardView cardView;
    public final CheckBox checkBox;
    /**
     * Assigning this field sets no dirty bit; the subclass shows a new value only after
     * invalidateAll.
     */
    public ContactDetails contact;
    public final TextView nameView;

    public ContactCardBinding(View view, CardView cardView, CheckBox checkBox, TextView nameView) {
        super(null, view, NO_ID);
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.nameView = nameView;
    }

    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactCardContentBinding(inflater.inflate(R.layout.item_contact_select, parent, attachToParent));
    }
}
