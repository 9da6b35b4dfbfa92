package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

/**
 * Abstract holder for a selectable contact row: the card, a check box, the root LinearLayout and
 * the ContactDetails to show. inflate inflates the contact-select layout and passes it to
 * ContactRowContentBinding, which finds the name view itself and schedules the first bind.
 */
public abstract class ContactRowBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final CardView cardView;
    public final CheckBox checkBox;
    /**
     * Assigning this field sets no dirty bit; the subclass shows a new value only after
     * invalidateAll.
     */
    public ContactDetails contact;
    public final LinearLayout layout;

    public ContactRowBinding(View view, CardView cardView, CheckBox checkBox, LinearLayout layout) {
        super(null, view, NO_ID);
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.layout = layout;
    }

    public static ContactRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactRowContentBinding(inflater.inflate(R.layout.item_contact_select, parent, attachToParent));
    }
}
