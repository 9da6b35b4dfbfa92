/*
 * Abstract data-binding base for a contact card. It keeps the card's views and the current
 * ContactDetails, and its inflate returns the concrete ContactCardBinding2 for the card layout.
 * The subclass decides how setContactDetails turns the contact into view state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import androidx.databinding.ViewDataBinding;

public abstract class ContactCardBaseBinding extends ViewDataBinding {
  public final TextView colorView;
  public static final int NONE = 0;
  
  public final CardView cardView;
  
  public ContactDetails contact;
  
  public final ImageView iconView;
  
  public final ImageView photo;
  
  public final TextView thumbnail;
  
  public ContactCardBaseBinding(View paramView, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView, CardView paramCardView) {
    // Passes no binding component and zero observable fields.
    super(null, paramView, 0);
    this.iconView = paramImageView1;
    this.photo = paramImageView2;
    this.thumbnail = paramTextView;
    // thumbnail and colorView both refer to the same TextView, so a change through either field
    // affects that one view.
    this.colorView = paramTextView;
    this.cardView = paramCardView;
  }

    public abstract void setContactDetails(ContactDetails contactDetails);

    /**
     * Every card binding built here is a ContactCardBinding2, whatever the parent or attach flag.
     */
    public static ContactCardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactCardBinding2(inflater.inflate(R.layout.item_contact_card, parent, attachToParent));
    }
}
