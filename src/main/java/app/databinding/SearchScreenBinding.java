/*
 * Plain holder for the views of a search screen: top and bottom Flow helpers, back, search and
 * clear icons, a LinearLayout used as a clear button, a floating add button, the search field, a
 * RecyclerView and three text labels. The constructor only stores its arguments; the views are
 * looked up by whoever builds it.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchScreenBinding {
  public final FloatingActionButton addButton;
  
  public final ImageView backIcon;
  
  public final Flow bottomFlow;
  
  public final LinearLayout clearButton;
  
  public final ImageView clearIcon;
  
  public final TextView countText;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout root;
  
  public final ImageView searchIcon;
  
  public final EditText searchEditText;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public final Flow topFlow;
  
  /**
   * Several parameters share a type, so position alone decides the role. The first Flow becomes
   * topFlow and the second bottomFlow. The ImageViews go to back, search and clear in turn, and
   * the three TextViews become title, subtitle and count.
   */
  public SearchScreenBinding(ConstraintLayout paramConstraintLayout, Flow paramFlow1, ImageView paramImageView1, FloatingActionButton paramFloatingActionButton, ImageView paramImageView2, ImageView paramImageView3, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, EditText paramEditText, Flow paramFlow2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    this.root = paramConstraintLayout;
    this.topFlow = paramFlow1;
    this.backIcon = paramImageView1;
    this.addButton = paramFloatingActionButton;
    this.searchIcon = paramImageView2;
    this.clearIcon = paramImageView3;
    this.clearButton = paramLinearLayout;
    this.recyclerView = paramRecyclerView;
    this.searchEditText = paramEditText;
    this.bottomFlow = paramFlow2;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.countText = paramTextView3;
  }
}
