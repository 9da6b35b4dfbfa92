/*
 * Data binding for a section header with two text views. It resolves both through mapBindings
 * using binding tags only. On every pass with pending bits it writes null to both texts, so each
 * rebind clears whatever text they held.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SectionHeaderBinding2 extends ViewDataBinding {
  public long mDirtyFlags = -1L;
  
  public final TextView mboundView1;
  
  public final TextView mboundView2;
  
  public SectionHeaderBinding2(View paramView) {
    // Three slots: slot 0 is the root LinearLayout and slots 1 and 2 are the texts; no id map is
    // needed because every view is tagged.
    this(paramView, mapBindings(null, paramView, 3, null, null));
  }
  
  private SectionHeaderBinding2(View paramView, Object[] arrayOfObject) {
    super(null, paramView, 0);
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    this.mboundView1 = (TextView)arrayOfObject[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView)arrayOfObject[2];
    this.mboundView2.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      // Bit 2 requests the first full pass, which requestRebind then schedules.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Mask 3 accepts bit 1 or bit 2, so any pending change clears both texts.
    if ((dirtyFlags & 3L) != 0L) {
      this.mboundView1.setText(null);
      this.mboundView2.setText(null);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

    /**
     * Replaces the pending bits with 2 and queues a pass.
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
