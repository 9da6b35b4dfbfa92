/*
 * Binds a RelatedPerson onto a row: the name, a localized relation-type label and an icon shown
 * only on the first row. setRelatedPerson stores the person, sets bit 1 and requests a rebind,
 * while the constructor and invalidateAll set bit 2. executeBindings takes both bits under the
 * lock and rewrites all three views if either was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.RelatedPerson;

public final class RelatedPersonItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView typeView;
    public RelatedPerson relatedPerson;
    /**
     * Bit 1 means the person changed and bit 2 means a full refresh; bits 4 and 8 record a branch
     * within a pass.
     */
    public long mDirtyFlags;

    public RelatedPersonItemBinding(View view) {
        super(null, view, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 the root ConstraintLayout, 1 the icon, 2 the name and 3 the type text.
        Object[] bindings = mapBindings(null, view, 4, null, null);
        ImageView iconView = (ImageView) bindings[1];
        this.imageView = iconView;
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView typeTextView = (TextView) bindings[3];
        this.typeView = typeTextView;
        typeTextView.setTag(null);
        TextView nameTextView = (TextView) bindings[2];
        this.nameView = nameTextView;
        nameTextView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String name;
        long dirtyFlags;
        int position;
        int iconVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RelatedPerson person = this.relatedPerson;
        long changed = dirtyFlags & 3;
        // type stays 0 when the person is null.
        int type = 0;
        if (changed != 0) {
            if (person != null) {
                position = person.getPosition();
                type = person.getType();
                name = person.getName();
            } else {
                name = null;
                position = 0;
            }
            boolean firstItem = position == 0;
            if (changed != 0) {
                // 8 and 4 only record the first-row branch.
                dirtyFlags = firstItem ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            if (firstItem) {
                iconVisibility = 0;
            } else {
                // Rows after the first use INVISIBLE, so the icon column keeps its width.
                iconVisibility = 4;
            }
        } else {
            name = null;
            iconVisibility = 0;
            type = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(iconVisibility);
            TextView textView = this.typeView;
            // Relation.getTypeLabel returns the platform's localized label for the type; a null
            // person leaves type 0, which is TYPE_CUSTOM, and with no custom label passed the
            // generic custom text is shown.
            textView.setText(ContactsContract.CommonDataKinds.Relation.getTypeLabel(textView.getContext().getResources(), type, null));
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

    public void setRelatedPerson(RelatedPerson value) {
        // The field is set before the bit, and requestRebind then schedules executeBindings.
        this.relatedPerson = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    public static RelatedPersonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RelatedPersonItemBinding(inflater.inflate(R.layout.item_related_person, parent, attachToParent));
    }
}
