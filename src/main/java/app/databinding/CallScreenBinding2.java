package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ViewFinder;

public final class CallScreenBinding2 {
  public final View addButton;
  
  public final ImageView backButton;
  
  public final ImageView clearIcon;
  
  public final TextView countText;
  
  public final ImageView iconView;
  
  public final RecyclerView listView;
  
  public final ConstraintLayout rootView;
  
  public final ImageView searchIcon;
  
  public final EditText searchInput;
  
  public final TextView titleText;
  
  /**
   * Argument order is root, add button, back, search, clear, icon, list, input, title, count.
   */
  public CallScreenBinding2(ConstraintLayout paramConstraintLayout, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, RecyclerView paramRecyclerView, EditText paramEditText, TextView paramTextView1, TextView paramTextView2) {
    this.rootView = paramConstraintLayout;
    this.addButton = paramView;
    this.backButton = paramImageView1;
    this.searchIcon = paramImageView2;
    this.clearIcon = paramImageView3;
    this.iconView = paramImageView4;
    this.listView = paramRecyclerView;
    this.searchInput = paramEditText;
    this.titleText = paramTextView1;
    this.countText = paramTextView2;
  }
  
  /**
   * Inflates without a parent, then looks up each required child in turn. The first lookup that
   * returns null ends the chain.
   */
  public static CallScreenBinding2 inflate(LayoutInflater paramLayoutInflater) {
    View view = paramLayoutInflater.inflate(2131558438, null, false);
    // i is set before every lookup, so the exception names the id that was missing.
    int i = 2131361866;
    Flow flow = (Flow)ViewFinder.findChildViewById(2131361866, view);
    if (flow != null) {
      i = 2131362037;
      View view1 = ViewFinder.findChildViewById(2131362037, view);
      if (view1 != null) {
        i = 2131362171;
        ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(2131362171, view);
        if (imageView3 != null) {
          i = 2131362211;
          ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(2131362211, view);
          if (imageView2 != null) {
            i = 2131362212;
            ImageView imageView1 = (ImageView)ViewFinder.findChildViewById(2131362212, view);
            if (imageView1 != null) {
              i = 2131362213;
              ImageView imageView7 = (ImageView)ViewFinder.findChildViewById(2131362213, view);
              if (imageView7 != null) {
                // The layout root must be a ConstraintLayout or this cast fails.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                i = 2131362437;
                Flow flow1 = (Flow)ViewFinder.findChildViewById(2131362437, view);
                if (flow1 != null) {
                  i = 2131362579;
                  RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(2131362579, view);
                  if (recyclerView != null) {
                    i = 2131362598;
                    EditText editText = (EditText)ViewFinder.findChildViewById(2131362598, view);
                    if (editText != null) {
                      i = 2131362783;
                      TextView textView2 = (TextView)ViewFinder.findChildViewById(2131362783, view);
                      if (textView2 != null) {
                        i = 2131362792;
                        TextView textView1 = (TextView)ViewFinder.findChildViewById(2131362792, view);
                        // Both Flows must be present even though only the other views are passed
                        // to the constructor.
                        if (textView1 != null)
                          return new CallScreenBinding2(constraintLayout, view1, imageView3, imageView2, imageView1, imageView7, recyclerView, editText, textView2, textView1); 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. The message carries the resource name held in i.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
