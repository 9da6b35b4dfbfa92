/*
 * Abstract data-binding base for a contact search row. It holds the row's card, layout, photo,
 * initial, name and number views together with the contact being shown. inflate delegates to
 * DataBindingUtil, so the concrete binding returned is the one registered for the search-row
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import androidx.databinding.ViewDataBinding;

public abstract class ContactRowBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;
  
  public final CardView cardView;
  
  public ContactDetails contact;
  
  public final TextView letterText;
  
  public final TextView nameText;
  
  public final TextView numberText;
  
  public final ImageView photo;
  
  public final LinearLayout rowLayout;
  
  public ContactRowBaseBinding(View paramView, CardView paramCardView, LinearLayout paramLinearLayout, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    // Passes no binding component and zero observable fields.
    super(null, paramView, 0);
    this.cardView = paramCardView;
    this.rowLayout = paramLinearLayout;
    this.photo = paramImageView;
    this.letterText = paramTextView1;
    this.nameText = paramTextView2;
    this.numberText = paramTextView3;
  }

    /**
     * The result type depends on the binding registered for this layout, not on this class.
     */
    public static ContactRowBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contact_search, parent, attachToParent);
    }
}
