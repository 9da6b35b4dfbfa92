/*
 * Binds a SpeedDial slot onto a row with an id, a name and a phone number, switching between a
 * filled look and an empty look by whether the number is empty. The constructor maps six slots,
 * keeps the icon, clears the view tags, sets bit 2 and requests a rebind. executeBindings redraws
 * all views when bit 1 or 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;

public final class SpeedDialContentBinding extends SpeedDialItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361890, 5);
    }

    public SpeedDialContentBinding(View view) {
        // Six slots: the tagged views by index, plus the id from sViewsWithIds at slot 5.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private SpeedDialContentBinding(View view, Object[] bindings) {
        // Slots 1, 2 and 3 become idView, nameView and numberView; slot 4 is the icon and slot 0
        // the root RelativeLayout.
        super(view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[4];
        this.iconView = imageView;
        imageView.setTag(null);
        this.idView.setTag(null);
        this.nameView.setTag(null);
        this.numberView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String idText;
        String displayName;
        String numberText;
        int idColor;
        int textVisibility;
        long dirtyFlags;
        boolean empty;
        int id;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SpeedDial speedDial = this.speedDial;
        long changed = dirtyFlags & 3;
        int iconVisibility = 0;
        // Starting null means a null speedDial counts as non-empty: it shows id "0" and visible
        // null texts, with the icon hidden.
        String number = null;
        if (changed != 0) {
            if (speedDial != null) {
                number = speedDial.getNumber();
                displayName = speedDial.getDisplayName();
                id = speedDial.getId();
            } else {
                displayName = null;
                id = 0;
            }
            if (number != null) {
                empty = number.isEmpty();
            } else {
                empty = false;
            }
            if (changed != 0) {
                // 168 is 0x80|0x20|0x8 and 84 is 0x40|0x10|0x4; these only record the branch.
                dirtyFlags |= empty ? 168L : 84L;
            }
            idText = String.valueOf(id);
            // The id colour comes from one of two colour resources, chosen by whether the number
            // is empty.
            idColor = getColorFromResource(this.idView, empty ? 2131100571 : 2131100500);
            // An empty number hides the name and number with GONE and leaves the icon visible;
            // otherwise the texts show and the icon is GONE. For example, number "" with id 3
            // shows "3" plus the icon.
            if (empty) {
                textVisibility = 8;
            } else {
                textVisibility = 0;
            }
            if (!empty) {
                iconVisibility = 8;
            }
            numberText = number;
        } else {
            idText = null;
            numberText = null;
            displayName = null;
            idColor = 0;
            textVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.idView.setText(idText);
            this.idView.setTextColor(idColor);
            this.nameView.setText(displayName);
            this.nameView.setVisibility(textVisibility);
            this.numberView.setText(numberText);
            this.numberView.setVisibility(textVisibility);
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
