/*
 * Binds one call-log entry and a date string onto a row of image and text views. From the item it
 * works out the avatar letter, the name or number text with an optional missed-call count, and the
 * name colour. setItem and setDateTime store their value, set one bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits in one step
 * and rewrites only the views whose inputs changed. invalidateAll sets bit 4, which both view
 * groups test, so the next pass rewrites everything; bits above 4 are scratch bits that record
 * which branch each condition took during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import app.contacts2.CallUtils;
import util.MathUtils;

public final class CallLogDetailBinding extends RecentCallItemBinding {

    /**
     * Static table from view resource id to slot index, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means dateText changed, bit 2 means the item changed, bit 4 means a full refresh; it
     * is read and cleared only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361959, 6);
        sViewsWithIds.put(2131362214, 7);
        sViewsWithIds.put(2131362207, 8);
    }

    public CallLogDetailBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        super(view, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen in one lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String dateText = this.dateText;
        CallLogItem callLogItem = this.callLogItem;
        // Mask 6 is bits 2 and 4, so every item-derived value is recomputed after setItem or
        // invalidateAll.
        long itemChanged = dirtyFlags & 6L;
        boolean noMissedCalls = true;
        int missedCount = 0;
        String name;
        int callType;
        boolean nameEmpty;
        boolean photoEmpty;
        int nameColor;
        if (itemChanged != 0L) {
            String photoUri;
            if (callLogItem != null) {
                name = callLogItem.getName();
                callType = callLogItem.getCallType();
                photoUri = callLogItem.getPhotoUri();
            } else {
                callType = 0;
                name = null;
                photoUri = null;
            }
            // A null name counts as not empty, so a missing item follows the non-empty branches.
            if (name != null) {
                nameEmpty = name.isEmpty();
            } else {
                nameEmpty = false;
            }
            if (itemChanged != 0L) {
                // 5120 is 0x1000|0x400 for an empty name and 2560 is 0x800|0x200 otherwise; later,
                // 0x1000 selects number text, 0x800 selects name text and 0x200 allows the initial
                // letter.
                dirtyFlags |= nameEmpty ? 5120L : 2560L;
            }
            boolean missed = callType == 3;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= missed ? 262144L : 131072L;
            }
            if (photoUri != null) {
                photoEmpty = photoUri.isEmpty();
            } else {
                photoEmpty = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (photoEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // The colour is resolved against nameView's context, from one resource when callType
            // is 3 and from another in every other case.
            nameColor = missed ? getColorFromResource(this.nameView, 2131100440) : getColorFromResource(this.nameView, 2131100500);
        } else {
            nameColor = 0;
            callType = 0;
            photoEmpty = false;
            nameEmpty = false;
            name = null;
        }
        boolean showInitial;
        // 0x10 is set only for an empty photo URI, and the initial is then allowed only if the
        // name is not empty. For example, photo "" with name "Ann" gives true, while a null photo
        // sets 8 instead and gives false.
        if ((dirtyFlags & 0x10L) != 0L) {
            showInitial = !nameEmpty;
        } else {
            showInitial = false;
        }
        String initial;
        // 0x1a00 is 0x1000|0x800|0x200, so this block runs only after an emptiness branch was
        // recorded, which needs bit 2 or 4.
        if ((0x1a00L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x200L) != 0L) {
                if (callLogItem != null) {
                    name = callLogItem.getName();
                }
                String firstLetter;
                if (name != null) {
                    // This is reached only under 0x200, which is set when the name was not empty;
                    // a null name yields a null initial.
                    firstLetter = name.substring(0, 1);
                } else {
                    firstLetter = null;
                }
                if (firstLetter != null) {
                    initial = firstLetter.toUpperCase();
                } else {
                    initial = null;
                }
            } else {
                initial = null;
            }
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (callLogItem != null) {
                    missedCount = callLogItem.getMissedCount();
                } else {
                    missedCount = 0;
                }
                // noMissedCalls starts true and turns false only for a nonzero count; a null item
                // reads as count 0.
                if (missedCount != 0) {
                    noMissedCalls = false;
                }
                if ((dirtyFlags & 0x1000L) != 0L) {
                    if (noMissedCalls) {
                        // In the empty-name branch, 0x4000 picks the bare number and 0x2000 picks
                        // the number with a count suffix.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0L) {
                    if (noMissedCalls) {
                        // In the non-empty-name branch, 0x10000 picks the bare name and 0x8000
                        // picks the name with a count suffix.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                noMissedCalls = false;
            }
        } else {
            noMissedCalls = false;
            initial = null;
        }
        long avatarChanged = dirtyFlags & 6L;
        int photoVisibility;
        int initialVisibility;
        if (avatarChanged != 0L) {
            // A non-empty or null photo hides the initial even when 0x10 allowed it.
            if (!photoEmpty) {
                showInitial = false;
            }
            if (nameEmpty) {
                // An empty name shows "#" as the initial.
                initial = "#";
            }
            if (avatarChanged != 0L) {
                // 320 is 0x100|0x40 and 160 is 0x80|0x20; these only record which visibility
                // branch was taken.
                dirtyFlags |= showInitial ? 320L : 160L;
            }
            // 0 is VISIBLE and 8 is GONE, so badgeView and headerView always take opposite states.
            // For example, photo "" with name "Bo" shows header "B" and hides the badge.
            photoVisibility = !showInitial ? 0 : 8;
            initialVisibility = showInitial ? 0 : 8;
        } else {
            initialVisibility = 0;
            initial = null;
            photoVisibility = 0;
        }
        String nameText;
        if ((dirtyFlags & 0x18000L) != 0L) {
            if (callLogItem != null) {
                name = callLogItem.getName();
            }
            if ((0x8000L & dirtyFlags) != 0L) {
                // Joins the name, " (", the count and ")" through MathUtils.concat; Java's + turns
                // the int count into text.
                nameText = MathUtils.concat(MathUtils.concat(name, " (") + missedCount, ")");
            } else {
                nameText = null;
            }
        } else {
            nameText = null;
        }
        String number;
        String displayText;
        if ((dirtyFlags & 0x6000L) != 0L) {
            if (callLogItem != null) {
                number = callLogItem.getNumber();
            } else {
                number = null;
            }
            // The same shape is built from the phone number, used when the name was empty.
            displayText = (dirtyFlags & 0x2000L) != 0L ? MathUtils.concat(MathUtils.concat(number, " (") + missedCount, ")") : null;
        } else {
            displayText = null;
            number = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (noMissedCalls) {
                // With no missed calls, the bare number replaces the counted form.
                displayText = number;
            }
        } else {
            displayText = null;
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            if (noMissedCalls) {
                nameText = name;
            }
        } else {
            nameText = null;
        }
        long textChanged = 6L & dirtyFlags;
        if (textChanged != 0L) {
            // A non-empty (or null) name always overrides the number text, so the number path
            // survives only for an empty name.
            if (!nameEmpty) {
                displayText = nameText;
            }
        } else {
            displayText = null;
        }
        if (textChanged != 0L) {
            // All item-derived views are written together whenever bit 2 or 4 was set.
            CallUtils.setIconForType(this.callTypeIcon, callType);
            this.badgeView.setVisibility(photoVisibility);
            this.headerView.setText(initial);
            this.headerView.setVisibility(initialVisibility);
            this.nameView.setText(displayText);
            this.nameView.setTextColor(nameColor);
        }
        // Mask 5 rewrites the date on setDateTime or a full refresh, independent of the item.
        if ((dirtyFlags & 5L) != 0L) {
            this.dateView.setText(dateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any input or refresh bit waits for a pass.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because bit 4 alone makes both view groups
            // redraw.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are handled; input arrives only through setItem and setDateTime.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field events never mark this binding dirty.
        return false;
    }

    @Override
    public void setItem(CallLogItem value) {
        // notifyChange tells property listeners, and requestRebind schedules executeBindings for
        // the next frame.
        this.callLogItem = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setDateTime(String value) {
        this.dateText = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
