/*
 * Binds a ContactDetails onto the contact card, writing the name text and the check-box state. The
 * constructor resolves views with mapBindings, clears their tags, marks a full refresh with bit 2
 * and requests a rebind. executeBindings then reads contact when bit 1 or 2 is set; nothing in
 * this class sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactCardContentBinding extends ContactCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361959, 3);
        sViewsWithIds.put(2131362443, 4);
    }

    public ContactCardContentBinding(View view) {
        // mapBindings fills a 5-slot array: tagged views by index, plus the ids listed in
        // sViewsWithIds at slots 3 and 4.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ContactCardContentBinding(View view, Object[] bindings) {
        // Slot 3 is cast to CardView, slot 2 to CheckBox and slot 1 to TextView; slot 0 is the
        // root LinearLayout.
        super(view, (CardView) bindings[3], (CheckBox) bindings[2], (TextView) bindings[1]);
        ImageView imageView = (ImageView) bindings[4];
        // All bits are set for now; this is replaced with bit 2 before the rebind is requested.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.checkBox.setTag(null);
        this.nameView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String name;
        boolean selected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactDetails contactDetails = this.contact;
        long changed = dirtyFlags & 3;
        // A null contact gives an unchecked box and a null name.
        if (changed == 0 || contactDetails == null) {
            selected = false;
            name = null;
        } else {
            selected = contactDetails.isSelected();
            name = contactDetails.getName();
        }
        if (changed != 0) {
            CheckBox checkBox = this.checkBox;
            // Comparing first means setChecked is called only on a real change.
            if (checkBox.isChecked() != selected) {
                checkBox.setChecked(selected);
            }
            this.nameView.setText(name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
}
