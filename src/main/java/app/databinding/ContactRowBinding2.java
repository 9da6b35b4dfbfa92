/*
 * Binds a ContactDetails to a search row's photo and initial letter. Its constructor receives the
 * views directly and neither sets dirty bits nor requests a rebind, so nothing is drawn until
 * invalidateAll or another change marks bit 1 or 2. executeBindings then picks either the photo
 * URI or a fallback drawable. It shows the initial only for a named contact without a photo.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactRowBinding2 extends ContactRowBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts at zero, meaning no pending work until a bit is set.
   */
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131361958, 3);
    sViewsWithIds.put(2131362763, 4);
    sViewsWithIds.put(2131362764, 5);
  }
  
  /**
   * Views arrive already resolved, so no slot mapping or tag clearing happens here.
   */
  public ContactRowBinding2(View paramView, CardView paramCardView, LinearLayout paramLinearLayout, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramView, paramCardView, paramLinearLayout, paramImageView, paramTextView1, paramTextView2, paramTextView3);
  }
  
  /**
   * Example: name "ann" with photo "" shows the fallback drawable and a visible "A". Name "" gives
   * a hidden "#", and a non-empty photo URI loads that URI and hides the letter.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ContactDetails contact = this.contact;
    long changed = dirtyFlags & 3L;
    String letter = null;
    int letterVisibility = 0;
    String photoUri;
    String name;
    boolean photoEmpty;
    boolean nameEmpty;
    if (changed != 0L) {
      if (contact != null) {
        photoUri = contact.getPhoto();
        name = contact.getName();
      } else {
        name = null;
        photoUri = null;
      } 
      if (photoUri != null) {
        photoEmpty = photoUri.isEmpty();
      } else {
        photoEmpty = false;
      } 
      // 0x20 marks an empty photo URI and is what enables the initial; 0x10 marks any other value.
      if (changed != 0L)
        if (photoEmpty) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }  
      if (name != null) {
        nameEmpty = name.isEmpty();
      } else {
        nameEmpty = false;
      } 
      // 0x40 marks a non-empty name and triggers deriving the initial below; 0x80 marks an empty
      // name.
      if ((dirtyFlags & 3L) != 0L)
        if (nameEmpty) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }  
    } else {
      name = null;
      photoUri = null;
      nameEmpty = false;
      photoEmpty = false;
    } 
    boolean showLetter;
    if ((0x20L & dirtyFlags) != 0L) {
      showLetter = !nameEmpty;
    } else {
      showLetter = false;
    } 
    String initial;
    // substring(0, 1) relies on 0x40 being set only for names that are not empty.
    if ((0x40L & dirtyFlags) != 0L) {
      String firstChar;
      if (name != null) {
        firstChar = name.substring(0, 1);
      } else {
        firstChar = null;
      } 
      if (firstChar != null) {
        initial = firstChar.toUpperCase();
      } else {
        initial = null;
      } 
    } else {
      initial = null;
    } 
    long bound = dirtyFlags & 3L;
    if (bound != 0L) {
      // the letter is shown only when there is a name but no photo
      if (!photoEmpty)
        showLetter = false; 
      // An empty name always gets "#", even though showLetter is false for it and the letter stays
      // hidden.
      letter = nameEmpty ? "#" : initial;
      if (bound != 0L)
        dirtyFlags |= showLetter ? 8L : 4L; 
      // 8 is View.GONE; the letter is visible only when showLetter survived both checks.
      if (!showLetter)
        letterVisibility = 8; 
    } 
    if ((dirtyFlags & 3L) != 0L) {
      ImageView photo = this.photo;
      ImageView.ScaleType scaleType;
      // A URI is drawn with CENTER_CROP to fill the frame; an empty string falls back to a
      // drawable resource drawn with CENTER.
      if (photoUri.length() > 0) {
        photo.setImageURI(Uri.parse(photoUri));
        scaleType = ImageView.ScaleType.CENTER_CROP;
      } else {
        photo.setImageResource(2131231138);
        scaleType = ImageView.ScaleType.CENTER;
      } 
      photo.setScaleType(scaleType);
      this.letterText.setText(letter);
      this.letterText.setVisibility(letterVisibility);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

    /**
     * Marks a full rebind and schedules executeBindings, which is how a row gets its first pass.
     */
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
