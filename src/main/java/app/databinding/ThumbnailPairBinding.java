/*
 * Holds a ConstraintLayout root and the two ImageViews placed left and right within it.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailPairBinding {
  public final ImageView leftIcon;
  
  public final ConstraintLayout root;
  
  public final ImageView rightIcon;
  
  /**
   * The first image argument becomes leftIcon and the second rightIcon.
   */
  public ThumbnailPairBinding(ConstraintLayout paramConstraintLayout, ImageView paramImageView1, ImageView paramImageView2) {
    this.root = paramConstraintLayout;
    this.leftIcon = paramImageView1;
    this.rightIcon = paramImageView2;
  }
}
