/*
 * Fills a call-log row from a CallLogItem by picking a call-type icon and a label from the item's
 * call type. setCallLog stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes both bits under the lock and, if either is set, redraws the icon and
 * nameView; no other view is written here.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

public final class CallLogRowBinding extends CallLogItemBinding {

    /**
     * Static table from view resource id to slot index, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh; it is accessed under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362436, 3);
        sViewsWithIds.put(2131362768, 4);
        sViewsWithIds.put(2131362773, 5);
    }

    public CallLogRowBinding(View view, ImageView imageView, CheckBox checkBox, TextView textView, TextView textView2, TextView textView3) {
        super(view, imageView, checkBox, textView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        int callType;
        long dirtyFlags;
        Context context;
        int drawableId;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallLogItem callLogItem = this.callLogItem;
        // A null item gives callType 0, which falls to the default icon and the "NaN" label.
        if ((dirtyFlags & 3) == 0 || callLogItem == null) {
            callType = 0;
        } else {
            callType = callLogItem.getCallType();
        }
        if ((dirtyFlags & 3) != 0) {
            Drawable drawable = null;
            // Type 100 reuses type 2's icon and type 101 reuses type 1's, so these pairs look the
            // same.
            if (callType == 100) {
                drawable = AppCompatResources.getDrawable(this.callTypeIcon.getContext(), 2131231114);
            } else {
                if (callType != 101) {
                    switch (callType) {
                        case 1:
                            context = this.callTypeIcon.getContext();
                            drawableId = 2131231119;
                            drawable = AppCompatResources.getDrawable(context, drawableId);
                            break;
                        case 2:
                            drawable = AppCompatResources.getDrawable(this.callTypeIcon.getContext(), 2131231114);
                            break;
                        case 3:
                            context = this.callTypeIcon.getContext();
                            drawableId = 2131231121;
                            drawable = AppCompatResources.getDrawable(context, drawableId);
                            break;
                        case 4:
                        // Types 4 and 7 share one icon; 5, 6 and every unlisted type share
                        // another.
                        case 7:
                            drawable = AppCompatResources.getDrawable(this.callTypeIcon.getContext(), 2131231120);
                            break;
                        case 5:
                        case 6:
                            drawable = AppCompatResources.getDrawable(this.callTypeIcon.getContext(), 2131231132);
                            break;
                        default:
                            drawable = AppCompatResources.getDrawable(this.callTypeIcon.getContext(), 2131231132);
                            break;
                    }
                } else {
                    context = this.callTypeIcon.getContext();
                    drawableId = 2131231119;
                    drawable = AppCompatResources.getDrawable(context, drawableId);
                }
            }
            // The icon is set on every dirty pass, even when the type is unchanged.
            this.callTypeIcon.setImageDrawable(drawable);
            TextView textView = this.nameView;
            String label = null;
            // The labels follow the icon pairs: 100 and 2 share a string, as do 101 and 1; 3, 5
            // and 6 each have their own resource; 4 and 7 get the literals "VoiceMail" and
            // "Answered". For example, callType 6 reads the resource in the innermost else, and
            // callType 9 keeps "NaN".
            if (callType == 100) {
                label = textView.getContext().getString(2131886422);
            } else if (callType != 101) {
                if (callType != 1) {
                    if (callType != 2) {
                        if (callType != 3) {
                            if (callType != 5) {
                                if (callType != 6) {
                                    label = "NaN";
                                    if (callType == 4) {
                                        label = "VoiceMail";
                                    } else if (callType == 7) {
                                        label = "Answered";
                                    }
                                } else {
                                    label = textView.getContext().getString(2131886135);
                                }
                            } else {
                                label = textView.getContext().getString(2131886449);
                            }
                        } else {
                            label = textView.getContext().getString(2131886323);
                        }
                    } else {
                        label = textView.getContext().getString(2131886422);
                    }
                } else {
                    label = textView.getContext().getString(2131886259);
                }
            } else {
                label = textView.getContext().getString(2131886259);
            }
            // The label is written on every pass where bit 1 or 2 was set.
            textView.setText(label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the bits.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setCallLog(CallLogItem callLogItem) {
        this.callLogItem = callLogItem;
        synchronized (this) {
            // Bit 1 alone triggers the icon-and-label block.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which the mask 3 test also accepts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are handled; the item arrives only through setCallLog.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field event marks the row dirty.
        return false;
    }
}
