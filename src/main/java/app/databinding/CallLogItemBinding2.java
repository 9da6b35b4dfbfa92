/*
 * Fills one call-log row from a CallLogItem and a separate time label: a call-type icon, either a
 * photo or an upper-case initial, a name line in one of two colours, and the time text. Bindings
 * run lazily. Bits in mDirtyFlags mark what changed, and executeBindings takes and clears them,
 * then writes only the affected views. Bit 1 or 4 redraws the time text, and bit 2 or 4 redraws
 * the item views. Higher bits are set during a pass to record which branch each derived value
 * took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogItemBinding2 extends CallLogItemBaseBinding {
  /**
   * Maps three view ids that carry no binding tag to slots 6, 7 and 8 of the array that
   * mapBindings fills; tagged views take slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set; the constructor overwrites it with 4 before the first rebind is
   * scheduled.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(2131361959, 6);
    sViewsWithIds.put(2131362214, 7);
    sViewsWithIds.put(2131362207, 8);
  }
  
  public CallLogItemBinding2(View paramView) {
    // Collects the nine views under the root into an array indexed by slot, which the private
    // constructor then unpacks by position.
    this(paramView, mapBindings(null, paramView, 9, null, sViewsWithIds));
  }
  
  private CallLogItemBinding2(View paramView, Object[] arrayOfObject) {
    // The slot indices must follow the base constructor's parameter order; swapping two would bind
    // a view to the wrong field or fail the cast.
    super(paramView, (ImageView)arrayOfObject[4], (ImageView)arrayOfObject[8], (ImageView)arrayOfObject[7], (ImageView)arrayOfObject[1], (TextView)arrayOfObject[2], (TextView)arrayOfObject[3], (TextView)arrayOfObject[5]);
    CardView cardView = (CardView)arrayOfObject[6];
    this.typeIcon.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    this.photoView.setTag(null);
    this.letterText.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      // Bit 4 requests a full pass over both the item views and the time text, and requestRebind
      // then schedules it.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  /**
   * Example: name "Ann", two missed calls and a photo URI of "" give the initial "A", a visible
   * letter, a hidden photo and the name line "Ann (2)". With name "", number "555" and no missed
   * calls, the letter text is "#" and the name line shows "555".
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags together means a change marked while this pass runs stays set
    // for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String timeLabel = this.timeLabel;
    CallLogItem callItem = this.callItem;
    // Nonzero when the item changed or a full rebind is pending, the only case in which
    // item-derived values are recomputed.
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
      if (callItem != null) {
        name = callItem.getName();
        callType = callItem.getCallType();
        photoUri = callItem.getPhotoUri();
      } else {
        callType = 0;
        name = null;
        photoUri = null;
      } 
      // A null name counts as non-empty here, so it takes the initial branch and yields a null
      // letter.
      if (name != null) {
        nameEmpty = name.isEmpty();
      } else {
        nameEmpty = false;
      } 
      // An empty name sets 0x1000 (show the number) and 0x400; any other name sets 0x800 (show the
      // name) and 0x200 (derive the initial).
      if (itemChanged != 0L)
        dirtyFlags |= nameEmpty ? 5120L : 2560L; 
      // call type 3 is a missed call
      boolean missed = (callType == 3);
      if ((dirtyFlags & 6L) != 0L)
        dirtyFlags |= missed ? 65536L : 32768L; 
      // As with the name, a null photo URI is not treated as empty, so the photo view stays
      // visible for it.
      if (photoUri != null) {
        photoEmpty = photoUri.isEmpty();
      } else {
        photoEmpty = false;
      } 
      if ((dirtyFlags & 6L) != 0L)
        if (photoEmpty) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }  
      // Missed calls get one colour resource and every other call type gets the other; nameText
      // supplies the context for the lookup.
      nameColor = missed ? getColorFromResource(this.nameText, 2131100440) : getColorFromResource(this.nameText, 2131100574);
    } else {
      nameColor = 0;
      callType = 0;
      photoEmpty = false;
      nameEmpty = false;
      name = null;
    } 
    boolean showLetter;
    // showLetter starts true only for an empty photo URI combined with a non-empty name.
    if ((dirtyFlags & 0x10L) != 0L) {
      showLetter = !nameEmpty;
    } else {
      showLetter = false;
    } 
    String letter;
    // 0x1A00 is the union of 0x200, 0x800 and 0x1000, so this block runs whenever the initial or
    // either variant of the name line is needed.
    if ((0x1A00L & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x200L) != 0L) {
        if (callItem != null)
          name = callItem.getName(); 
        String firstChar;
        if (name != null) {
          // substring(0, 1) needs at least one character; 0x200 is set only for a name that is not
          // empty, and a null name is handled by this check.
          firstChar = name.substring(0, 1);
        } else {
          firstChar = null;
        } 
        if (firstChar != null) {
          letter = firstChar.toUpperCase();
        } else {
          letter = null;
        } 
      } else {
        letter = null;
      } 
      if ((dirtyFlags & 0x1800L) != 0L) {
        if (callItem != null) {
          missedCount = callItem.getMissedCount();
        } else {
          missedCount = 0;
        } 
        if (missedCount != 0)
          noMissedCalls = false; 
        // For an empty name, 0x4000 selects the bare number and 0x2000 the number with a count
        // suffix.
        if ((dirtyFlags & 0x1000L) != 0L)
          if (noMissedCalls) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }  
        // For a non-empty name, 0x40000 selects the bare name and 0x20000 the name with a count
        // suffix.
        if ((dirtyFlags & 0x800L) != 0L)
          if (noMissedCalls) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }  
      } else {
        noMissedCalls = false;
      } 
    } else {
      noMissedCalls = false;
      letter = null;
    } 
    long bound = dirtyFlags & 6L;
    int photoVisibility;
    int letterVisibility;
    if (bound != 0L) {
      // the letter is shown only when there is a name but no photo
      if (!photoEmpty)
        showLetter = false; 
      // An empty name shows "#" in place of an initial, but the letter stays hidden because
      // showLetter is already false for it.
      if (nameEmpty)
        letter = "#"; 
      if (bound != 0L)
        dirtyFlags |= showLetter ? 320L : 160L; 
      // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of photo and letter is shown.
      photoVisibility = !showLetter ? 0 : 8;
      letterVisibility = showLetter ? 0 : 8;
    } else {
      letterVisibility = 0;
      letter = null;
      photoVisibility = 0;
    } 
    String nameLabel;
    if ((dirtyFlags & 0x60000L) != 0L) {
      if (callItem != null)
        name = callItem.getName(); 
      if ((0x20000L & dirtyFlags) != 0L) {
        // Builds "name (count)", for example "Ann (2)".
        nameLabel = Intrinsics.stringPlus(Intrinsics.stringPlus(name, " (") + missedCount, ")");
      } else {
        nameLabel = null;
      } 
    } else {
      nameLabel = null;
    } 
    String number;
    String callerLabel;
    if ((dirtyFlags & 0x6000L) != 0L) {
      if (callItem != null) {
        number = callItem.getNumber();
      } else {
        number = null;
      } 
      // Builds "number (count)" only when 0x2000 was chosen, for example "555 (3)".
      callerLabel = ((dirtyFlags & 0x2000L) != 0L) ? Intrinsics.stringPlus(Intrinsics.stringPlus(number, " (") + missedCount, ")") : null;
    } else {
      callerLabel = null;
      number = null;
    } 
    // Without 0x1000 the name is non-empty, so any number label is dropped here.
    if ((dirtyFlags & 0x1000L) != 0L) {
      if (noMissedCalls)
        callerLabel = number; 
    } else {
      callerLabel = null;
    } 
    // Without 0x800 the name is empty, so any name label is dropped here.
    if ((dirtyFlags & 0x800L) != 0L) {
      if (noMissedCalls)
        nameLabel = name; 
    } else {
      nameLabel = null;
    } 
    long shown = 6L & dirtyFlags;
    if (shown != 0L) {
      // Picks the final line: the name label for a non-empty name, otherwise the number label
      // already in callerLabel.
      if (!nameEmpty)
        callerLabel = nameLabel; 
    } else {
      callerLabel = null;
    } 
    if (shown != 0L) {
      CallUtils.setIconForType(this.typeIcon, callType);
      this.photoView.setVisibility(photoVisibility);
      this.letterText.setText(letter);
      this.letterText.setVisibility(letterVisibility);
      this.nameText.setText(callerLabel);
      this.nameText.setTextColor(nameColor);
    } 
    // The time label is written for bit 1 or a full rebind, independently of the item.
    if ((dirtyFlags & 5L) != 0L)
      this.timeText.setText(timeLabel); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

    /**
     * Replaces the pending bits with 4 and queues a pass; bit 4 alone already covers every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so generic setVariable calls never set the call item or the time
     * label.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
