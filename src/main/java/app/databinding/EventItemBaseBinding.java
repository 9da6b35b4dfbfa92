package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate;

import androidx.databinding.ViewDataBinding;

public abstract class EventItemBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;
  
  public final TextView dateText;
  
  public EventDate event;
  
  public final ImageView iconView;
  
  /**
   * Argument order is root, icon, date text. event stays null until it is assigned.
   */
  public EventItemBaseBinding(View paramView, ImageView paramImageView, TextView paramTextView) {
    super(null, paramView, 0);
    this.iconView = paramImageView;
    this.dateText = paramTextView;
  }
}
