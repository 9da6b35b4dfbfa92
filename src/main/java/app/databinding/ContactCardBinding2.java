/*
 * Shows a contact on a card: the name text, a photo loaded from a URI, and an upper-case initial
 * that takes the photo's place when the URI is empty. setContactDetails stores the contact, marks
 * bit 1 and schedules a rebind. The constructor marks bit 2 for a first full pass. executeBindings
 * consumes either bit and writes all card views in one step.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactCardBinding2 extends ContactCardBaseBinding {
  /**
   * Slots 4 and 5 receive the two views that have ids but no binding tag; they become cardView and
   * iconView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final TextView mboundView3;
  
  static {
    sViewsWithIds.put(2131362519, 4);
    sViewsWithIds.put(2131362182, 5);
  }
  
  public ContactCardBinding2(View paramView) {
    this(paramView, mapBindings(null, paramView, 6, null, sViewsWithIds));
  }
  
  private ContactCardBinding2(View paramView, Object[] arrayOfObject) {
    // Slot 5 feeds iconView, slot 1 photo, slot 2 thumbnail and slot 4 cardView, matching the base
    // constructor's parameter order.
    super(paramView, (ImageView)arrayOfObject[5], (ImageView)arrayOfObject[1], (TextView)arrayOfObject[2], (CardView)arrayOfObject[4]);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    TextView textView = (TextView)arrayOfObject[3];
    // Slot 3 is the name text, kept here because the base class has no field for it.
    this.mboundView3 = textView;
    textView.setTag(null);
    this.photo.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  /**
   * Example: name "bob" with photo "" gives a visible thumbnail "B" and a gone photo, and name ""
   * gives "#". A null photo counts as non-empty, so the photo stays visible with no image and the
   * thumbnail is gone.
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
    String name;
    String photoUri;
    boolean nameEmpty;
    int thumbnailVisibility;
    int photoVisibility;
    if (changed != 0L) {
      if (contact != null) {
        name = contact.getName();
        photoUri = contact.getPhoto();
      } else {
        photoUri = null;
        name = null;
      } 
      if (name != null) {
        nameEmpty = name.isEmpty();
      } else {
        nameEmpty = false;
      } 
      // Flag 4 marks a non-empty name and is the only case in which the initial is derived below;
      // 8 marks an empty name.
      if (changed != 0L)
        dirtyFlags |= nameEmpty ? 8L : 4L; 
      boolean photoEmpty;
      if (photoUri != null) {
        photoEmpty = photoUri.isEmpty();
      } else {
        photoEmpty = false;
      } 
      if ((dirtyFlags & 3L) != 0L)
        dirtyFlags |= photoEmpty ? 160L : 80L; 
      // the initial letter replaces the photo when there is none
      thumbnailVisibility = 8;
      // 8 is View.GONE and 0 is View.VISIBLE, so photo and thumbnail are never both shown after a
      // change.
      photoVisibility = photoEmpty ? 8 : 0;
      if (photoEmpty)
        thumbnailVisibility = 0; 
    } else {
      photoUri = null;
      name = null;
      photoVisibility = 0;
      nameEmpty = false;
      thumbnailVisibility = 0;
    } 
    String letter;
    if ((4L & dirtyFlags) != 0L) {
      String firstChar;
      // substring(0, 1) needs at least one character, which flag 4 ensures because it is set only
      // for a name that is not empty.
      if (name != null) {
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
    long bound = dirtyFlags & 3L;
    if (bound != 0L) {
      if (nameEmpty)
        letter = "#"; 
    } else {
      letter = null;
    } 
    if (bound != 0L) {
      this.mboundView3.setText(name);
      ImageView photo = this.photo;
      // A null URI clears the image; any other string, including "", is parsed as a URI.
      if (photoUri == null) {
        photo.setImageURI(null);
      } else {
        photo.setImageURI(Uri.parse(photoUri));
      } 
      this.photo.setVisibility(photoVisibility);
      this.thumbnail.setText(letter);
      this.thumbnail.setVisibility(thumbnailVisibility);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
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

    /**
     * Setting bit 1, calling notifyChange and calling requestRebind together mark the contact as
     * changed, notify observers and queue executeBindings.
     */
    @Override
    public void setContactDetails(ContactDetails value) {
        this.contact = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
