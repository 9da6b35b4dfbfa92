/*
 * Binds a ContactDetails onto the contact row, writing the name text and the check-box state. The
 * constructor maps five slots, keeps slot 1 as nameView, clears the view tags, sets bit 2 and
 * requests a rebind. executeBindings redraws when bit 1 or 2 is set; nothing in this class sets
 * bit 1, so a changed contact appears only after invalidateAll.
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

public final class ContactRowContentBinding extends ContactRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This lives here rather than in the base, so only this subclass can write the name.
     */
    public final TextView nameView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361959, 3);
        sViewsWithIds.put(2131362443, 4);
    }

    public ContactRowContentBinding(View view) {
        // Five slots: tagged views by index, plus the ids in sViewsWithIds at slots 3 and 4.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ContactRowContentBinding(View view, Object[] bindings) {
        // Slot 3 is the card, slot 2 the check box and slot 0 the root LinearLayout passed as
        // layout.
        super(view, (CardView) bindings[3], (CheckBox) bindings[2], (LinearLayout) bindings[0]);
        ImageView imageView = (ImageView) bindings[4];
        // All bits are set for now; this is replaced with bit 2 before the rebind is requested.
        this.mDirtyFlags = -1;
        TextView textView = (TextView) bindings[1];
        this.nameView = textView;
        // Clears the tags that mapBindings used to find the views.
        textView.setTag(null);
        this.checkBox.setTag(null);
        this.layout.setTag(null);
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
        // A null contact gives a null name and an unchecked box.
        if (changed == 0 || contactDetails == null) {
            name = null;
            selected = false;
        } else {
            name = contactDetails.getName();
            selected = contactDetails.isSelected();
        }
        if (changed != 0) {
            this.nameView.setText(name);
            CheckBox checkBox = this.checkBox;
            // setChecked runs only when the state actually differs.
            if (checkBox.isChecked() != selected) {
                checkBox.setChecked(selected);
            }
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
