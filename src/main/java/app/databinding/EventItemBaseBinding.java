/*
 * Abstract base for an event row binding that keeps an icon, the date text and the current
 * EventDate, and builds the concrete EventItemBindingImpl in inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate;

import androidx.databinding.ViewDataBinding;

public abstract class EventItemBaseBinding extends ViewDataBinding {
  public final TextView text;
  public static final int NONE = 0;
  
  public final TextView dateText;
  
  public EventDate event;
  
  public final ImageView iconView;
  
  public EventItemBaseBinding(View paramView, ImageView paramImageView, TextView paramTextView) {
    super(null, paramView, 0);
    this.iconView = paramImageView;
    this.dateText = paramTextView;
    // dateText and text name the same TextView.
    this.text = paramTextView;
  }

    public abstract void setEvent(EventDate event);

    /**
     * Views are found by id after inflation; findViewById yields null for an id the layout lacks,
     * and that value is passed on as is.
     */
    public static EventItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_event, parent, attachToParent);
        return new EventItemBindingImpl(view, (ImageView) view.findViewById(R.id.ivEventIcon),
                (TextView) view.findViewById(R.id.tvEventDate));
    }
}
