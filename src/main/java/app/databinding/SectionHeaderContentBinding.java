/*
 * Shows or hides a section header from its label. An empty label hides the layout with GONE, while
 * a null or non-empty label leaves it visible. labelView's text is not written here.
 * executeBindings runs when bit 1 or 2 is set, and invalidateAll is the only setter of a bit in
 * this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SectionHeaderContentBinding extends SectionHeaderBinding {

    /**
     * Static table from view resource id to slot index, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362209, 1);
        sViewsWithIds.put(2131362812, 2);
        sViewsWithIds.put(2131362811, 3);
    }

    public SectionHeaderContentBinding(View view, ConstraintLayout constraintLayout, TextView textView) {
        super(view, constraintLayout, textView);
    }

    @Override
    public final void executeBindings() {
        boolean empty;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String currentLabel = this.label;
        long changed = dirtyFlags & 3;
        int visibility = 0;
        if (changed != 0) {
            if (currentLabel != null) {
                empty = currentLabel.isEmpty();
            } else {
                // A null label counts as non-empty and keeps the header visible.
                empty = false;
            }
            if (changed != 0) {
                // 8 and 4 only record the branch for this pass.
                dirtyFlags = empty ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            if (empty) {
                // For example, label "" gives 8 (GONE) and label "A" keeps 0.
                visibility = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.layout.setVisibility(visibility);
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
            // Bit 2 passes the mask 3 test, so the next pass recomputes visibility.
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
