/*
 * Shows or hides the icon of one event-date row according to the position of its EventDate.
 * setEvent stores the event and marks a dirty bit, and executeBindings applies the visibility on
 * the next binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate;

/**
 * Binds one event date row: the icon shows only on the first row (position 0), so the rows below
 * stay aligned; the date text is written by the adapter.
 */
public final class EventItemBindingImpl extends EventItemBaseBinding {

    /**
     * Starts with all bits set, so the first pass runs.
     */
    public long mDirtyFlags = -1L;

    public EventItemBindingImpl(View root, ImageView iconView, TextView dateText) {
        super(root, iconView, dateText);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void setEvent(EventDate event) {
        this.event = event;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setEvent that arrives during binding schedule a fresh
            // pass.
            this.mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0L) {
            // A null event counts as position 0, so the icon shows. Example: position 2 gives
            // INVISIBLE, which keeps the icon's space, unlike GONE.
            int position = this.event != null ? this.event.getPosition() : 0;
            this.iconView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
