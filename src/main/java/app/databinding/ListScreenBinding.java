/*
 * Plain holder for the views of a list screen: a RecyclerView, three constraint Group helpers, a
 * back icon and several plain View slots. It does no lookup or inflation itself, so callers
 * resolve the views and hand them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  public final View divider;
  
  public final Group emptyGroup;
  
  public final ImageView backIcon;
  
  public final View footerView;
  
  public final View actionButton;
  
  public final View overlayView;
  
  public final Group contentGroup;
  
  public final Group loadingGroup;
  
  public final ConstraintLayout root;
  
  public final RecyclerView accountList;
  
  /**
   * Each argument is stored by position, so the four plain View parameters must come in the order
   * action button, footer, overlay, divider, and the three Groups in the order empty, content,
   * loading.
   */
  public ListScreenBinding(ConstraintLayout paramConstraintLayout, View paramView1, View paramView2, View paramView3, Group paramGroup1, ImageView paramImageView, RecyclerView paramRecyclerView, View paramView4, Group paramGroup2, Group paramGroup3) {
    this.root = paramConstraintLayout;
    this.actionButton = paramView1;
    this.footerView = paramView2;
    this.overlayView = paramView3;
    this.emptyGroup = paramGroup1;
    this.backIcon = paramImageView;
    this.accountList = paramRecyclerView;
    this.divider = paramView4;
    this.contentGroup = paramGroup2;
    this.loadingGroup = paramGroup3;
  }
}
