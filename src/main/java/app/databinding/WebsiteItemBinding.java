/*
 * Binds a WebsiteData to a row with an icon and a name text, showing the icon only for the entry
 * at position 0. The constructor and invalidateAll mark bit 2 and schedule a rebind.
 * executeBindings consumes bits 1 and 2, reads position and name from the website, and writes both
 * views. inflate builds the binding directly from the website item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData;

import androidx.databinding.ViewDataBinding;

public final class WebsiteItemBinding extends ViewDataBinding {
  public static final int NONE = 0;
  
  public WebsiteData website;
  
  public final ImageView icon;
  
  public final TextView nameText;
  
  public long mDirtyFlags;
  
  public WebsiteItemBinding(View paramView) {
    // Three slots: the root at 0, the icon at 1 and the name text at 2, all found by binding tag.
    this(paramView, mapBindings(null, paramView, 3, null, null));
  }
  
  private WebsiteItemBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView, 0);
    this.icon = (ImageView)arrayOfObject[1];
    this.nameText = (TextView)arrayOfObject[2];
    // All bits are set only briefly; the value is replaced by 2 before any pass runs.
    this.mDirtyFlags = -1L;
    this.icon.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    this.nameText.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  /**
   * Example: position 0 and name "Blog" shows the icon and "Blog". Position 3 leaves the icon
   * INVISIBLE, still taking its space, with the name shown. A null website yields position 0, so
   * the icon shows with empty text.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    WebsiteData website = this.website;
    long changed = dirtyFlags & 3L;
    // Defaults to 0 (View.VISIBLE), so the icon stays visible unless the position is nonzero; 4 is
    // View.INVISIBLE.
    int iconVisibility = 0;
    String websiteName = null;
    if (changed != 0L) {
      int position;
      if (website != null) {
        position = website.getPosition();
        websiteName = website.getWebsiteName();
      } else {
        websiteName = null;
        position = 0;
      } 
      boolean firstItem = (position == 0);
      // 8 marks the entry at position 0 and 4 any other position.
      if (changed != 0L)
        dirtyFlags |= firstItem ? 8L : 4L; 
      // the icon is only visible on the first entry
      if (!firstItem)
        iconVisibility = 4; 
    } 
    // Views are written only when the website changed or a full rebind is pending.
    if ((dirtyFlags & 3L) != 0L) {
      this.icon.setVisibility(iconVisibility);
      this.nameText.setText(websiteName);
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
     * Inflates the item layout into the given parent and wraps it; the layout root must be a
     * ConstraintLayout with tagged icon and text views for mapBindings to fill the slots.
     */
    public static WebsiteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WebsiteItemBinding(inflater.inflate(R.layout.item_website, parent, attachToParent));
    }
}
