/*
 * Holds the views of a screen with four header icons, a divider, a ViewStub and a RecyclerView,
 * and inflates that screen from its layout. fourthIcon and ivMoreDialog are the same ImageView.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.zentarel.phonecontacts.call.dialer.R;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoGridBinding {
  public final ImageView fourthIcon;
  
  public final ImageView ivMoreDialog;
  
  public final ImageView firstIcon;
  
  public final ImageView secondIcon;
  
  public final View divider;
  
  public final ImageView thirdIcon;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout root;
  
  public final ViewStub stubView;
  
  /**
   * Arguments map by position, so the order of the four icons decides which view each named field
   * refers to.
   */
  public PhotoGridBinding(ConstraintLayout paramConstraintLayout, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ViewStub paramViewStub, RecyclerView paramRecyclerView) {
    this.root = paramConstraintLayout;
    this.divider = paramView;
    this.firstIcon = paramImageView1;
    this.secondIcon = paramImageView2;
    this.thirdIcon = paramImageView3;
    this.fourthIcon = paramImageView4;
    this.ivMoreDialog = paramImageView4;
    this.stubView = paramViewStub;
    this.recyclerView = paramRecyclerView;
  }

  /**
   * Inflates without a parent and resolves each view by id. A missing id becomes a null field,
   * while a layout root that is not a ConstraintLayout makes the cast throw.
   */
  public static PhotoGridBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_updated_history, null, false);
    // The icons found as historySpam, historyBack, historyFavourite and historyMenu become
    // firstIcon through fourthIcon in that order.
    return new PhotoGridBinding((ConstraintLayout) view, view.findViewById(R.id.divider), (ImageView) view.findViewById(R.id.historySpam),
        (ImageView) view.findViewById(R.id.historyBack), (ImageView) view.findViewById(R.id.historyFavourite),
        (ImageView) view.findViewById(R.id.historyMenu), (ViewStub) view.findViewById(R.id.historyStub),
        (RecyclerView) view.findViewById(R.id.rvHistory));
  }
}
