package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoGridBinding {
  public final ImageView actionIcon;
  
  public final ImageView backIcon;
  
  public final ImageView cancelButton;
  
  public final View divider;
  
  public final ImageView overFlowMenu;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout searchScreenRoot;
  
  public final ViewStub selectionMode;
  
  /**
   * Argument order is root, divider, back, cancel, overflow menu, action icon, selection stub,
   * recycler. The four ImageViews share a type, so a swapped pair still compiles.
   */
  public PhotoGridBinding(ConstraintLayout paramConstraintLayout, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ViewStub paramViewStub, RecyclerView paramRecyclerView) {
    this.searchScreenRoot = paramConstraintLayout;
    this.divider = paramView;
    this.backIcon = paramImageView1;
    this.cancelButton = paramImageView2;
    this.overFlowMenu = paramImageView3;
    this.actionIcon = paramImageView4;
    this.selectionMode = paramViewStub;
    this.recyclerView = paramRecyclerView;
  }
}
