/*
 * Binds a Notes entry onto a note row: the note text, a leading icon and the whole row's
 * visibility. The constructor maps three slots (the root ConstraintLayout, the icon and the text),
 * clears their tags, sets bit 2 and requests the first rebind. executeBindings redraws on bit 1 or
 * 2; nothing here sets bit 1, so a changed notes field appears after invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes;

public final class NoteItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ImageView iconView;
    public final ConstraintLayout layout;
    public final TextView noteView;
    public Notes notes;
    /**
     * Bit 2 means a full refresh; bits 4 to 32 are scratch bits recording branches during a pass.
     */
    public long mDirtyFlags;

    public NoteItemBinding(View view) {
        super(null, view, 0);
        this.mDirtyFlags = -1;
        // No id table is given, so only the three tagged views fill the array.
        Object[] bindings = mapBindings(null, view, 3, null, null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.layout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.noteView = textView;
        textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String note;
        boolean empty;
        long dirtyFlags;
        boolean firstItem;
        int position;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Notes currentNotes = this.notes;
        long changed = dirtyFlags & 3;
        int iconVisibility = 0;
        int layoutVisibility = 0;
        if (changed != 0) {
            if (currentNotes != null) {
                position = currentNotes.getPosition();
                note = currentNotes.getNote();
            } else {
                note = null;
                position = 0;
            }
            // Position 0 shows the icon; every other position uses INVISIBLE (4), which hides it
            // but keeps its space.
            firstItem = position == 0;
            if (changed != 0) {
                // 32 and 16 only record the branch; the view writes below test mask 3 alone.
                dirtyFlags = firstItem ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            if (note != null) {
                empty = note.isEmpty();
            } else {
                // A null note counts as non-empty, so the row stays visible with null text.
                empty = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = empty ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            iconVisibility = firstItem ? 0 : 4;
            // An empty note hides the whole row with GONE (8). For example, note "" at position 2
            // gives icon 4 and row 8.
            layoutVisibility = empty ? 8 : 0;
        } else {
            note = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All three views are written together, so icon, row and text never come from
            // different passes.
            this.iconView.setVisibility(iconVisibility);
            this.layout.setVisibility(layoutVisibility);
            this.noteView.setText(note);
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

    public static NoteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NoteItemBinding(inflater.inflate(R.layout.item_note, parent, attachToParent));
    }
}
