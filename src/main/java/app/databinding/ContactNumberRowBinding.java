/*
 * Binds a ContactNumber into a phone-number row. setContactNumber stores the model and marks the
 * binding dirty, and executeBindings later writes the number into numberText. bind looks up the
 * four views by id, and inflate builds the row from its layout and then hands it to bind. Dirty
 * flags in one long, read and written under the binding's lock, link the setter to
 * executeBindings, hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;

/**
 * Data binding of a phone number row (layout item_contact_number): the number, its type and the
 * message button, from contactNumber.
 */
public final class ContactNumberRowBinding extends ViewDataBinding {

    /** Revision of this binding's layout, read by the adapters before they inflate it. */
    public static final int sRevision = 1;

    public final TextView nameText;
    public final TextView numberText;
    public final TextView typeText;
    public final ImageView ivMassageIcon;
    public ContactNumber contactNumber;
    /**
     * All bits are set at creation, so the first pass runs without any earlier setter call.
     */
    private long mDirtyFlags = -1L;

    public ContactNumberRowBinding(View root, TextView nameText, TextView numberText, TextView typeText, ImageView ivMassageIcon) {
        super(null, root, 0);
        this.nameText = nameText;
        this.numberText = numberText;
        this.typeText = typeText;
        this.ivMassageIcon = ivMassageIcon;
        setRootTag(root);
        requestRebind();
    }

    public void setContactNumber(ContactNumber contactNumber) {
        this.contactNumber = contactNumber;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null contactNumber skips the write, so the views keep whatever text they had. The
        // name, type and icon views are not written here.
        if (dirtyFlags != 0L && contactNumber != null) {
            numberText.setText(contactNumber.getNumber());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * findViewById returns null for an id that is absent from the view, and the matching field is
     * then null rather than raising an error.
     */
    public static ContactNumberRowBinding bind(View view) {
        return new ContactNumberRowBinding(view, (TextView) view.findViewById(R.id.tvNumberName),
                (TextView) view.findViewById(R.id.tvNumberValue), (TextView) view.findViewById(R.id.tvNumberType),
                (ImageView) view.findViewById(R.id.ivMassageIcon));
    }

    public static ContactNumberRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the new row,
        // so the lookups in bind start from the parent.
        return bind(inflater.inflate(R.layout.item_contact_number, parent, attachToParent));
    }
}
