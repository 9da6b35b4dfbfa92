/*
 * Holds the views of a screen that has a search field, several icons, a list and two text labels,
 * and can build itself from a layout in inflate. inflate looks up each required child in a fixed
 * order and constructs the binding only when all of them exist. Otherwise it throws with the
 * resource name of the first missing id. Several fields are aliases. The three text-action fields
 * share one TextView, selectButton and selectAllIcon share one ImageView, and searchBar and
 * searchEditText share one EditText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class CallScreenBinding2 {
  public final View searchContainer;
  
  public final ImageView backButton;
  
  public final ImageView clearIcon;
  
  public final TextView actionText;
  
  public final TextView importButton;
  
  public final TextView btnImport;
  
  public final android.widget.ProgressBar proBar;
  
  public final TextView tvSelectedGroup;
  
  public final ImageView ivDropdown;
  
  public final ImageView selectButton;
  
  public final EditText searchBar;
  
  public final ImageView selectAllIcon;
  
  public final RecyclerView rvImportContactList;
  
  public final ConstraintLayout root;
  
  public final ImageView searchIcon;
  
  public final EditText searchEditText;
  
  public final TextView headerText;
  
  /**
   * Arguments are stored by position, so the caller's order decides which view becomes the back
   * button, search icon, clear icon, header text or action text.
   */
  public CallScreenBinding2(ConstraintLayout paramConstraintLayout, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, RecyclerView paramRecyclerView, EditText paramEditText, TextView paramTextView1, TextView paramTextView2) {
    this.root = paramConstraintLayout;
    this.searchContainer = paramView;
    this.backButton = paramImageView1;
    this.searchIcon = paramImageView2;
    this.clearIcon = paramImageView3;
    this.selectAllIcon = paramImageView4;
    this.rvImportContactList = paramRecyclerView;
    this.searchEditText = paramEditText;
    this.headerText = paramTextView1;
    this.actionText = paramTextView2;
    this.importButton = paramTextView2;
    this.btnImport = paramTextView2;
    // These three views are looked up by id inside the root instead of being passed in;
    // findViewById returns null when the layout lacks the id, so these fields may be null.
    this.proBar = paramConstraintLayout.findViewById(com.zentarel.phonecontacts.call.dialer.R.id.proBar);
    this.tvSelectedGroup = paramConstraintLayout.findViewById(com.zentarel.phonecontacts.call.dialer.R.id.tvSelectedGroup);
    this.ivDropdown = paramConstraintLayout.findViewById(com.zentarel.phonecontacts.call.dialer.R.id.ivDropdown);
    this.selectButton = paramImageView4;
    this.searchBar = paramEditText;
  }
  
  /**
   * Inflates without a parent, so the caller must attach root itself. The layout root must be a
   * ConstraintLayout for the cast below to succeed.
   */
  public static CallScreenBinding2 inflate(LayoutInflater paramLayoutInflater) {
    View view = paramLayoutInflater.inflate(2131558438, null, false);
    // i always holds the id being looked up, so the exception at the end can name whichever view
    // was missing.
    int i = 2131361866;
    // The Flow helper is required like every other child; a null result ends the chain and falls
    // through to the exception.
    Flow flow = (Flow)ViewBindings.findChildViewById(view, 2131361866);
    if (flow != null) {
      i = 2131362037;
      View view1 = ViewBindings.findChildViewById(view, 2131362037);
      if (view1 != null) {
        i = 2131362171;
        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, 2131362171);
        if (imageView3 != null) {
          i = 2131362211;
          ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131362211);
          if (imageView2 != null) {
            i = 2131362212;
            ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, 2131362212);
            if (imageView1 != null) {
              i = 2131362213;
              ImageView imageView7 = (ImageView)ViewBindings.findChildViewById(view, 2131362213);
              if (imageView7 != null) {
                // The root is cast only after the earlier children have been confirmed.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                i = 2131362437;
                Flow flow1 = (Flow)ViewBindings.findChildViewById(view, 2131362437);
                if (flow1 != null) {
                  i = 2131362579;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362579);
                  if (recyclerView != null) {
                    i = 2131362598;
                    EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131362598);
                    if (editText != null) {
                      i = 2131362783;
                      TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131362783);
                      if (textView2 != null) {
                        i = 2131362792;
                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, 2131362792);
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
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
