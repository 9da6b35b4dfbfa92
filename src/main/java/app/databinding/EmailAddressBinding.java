/*
 * Binds an EmailAddress into a detail row. setEmail stores the model and sets a dirty bit, and
 * executeBindings writes the address and a type label taken from the platform's contacts contract.
 * The dirty flags live in one long, guarded by the binding's lock and cleared on each pass.
 */
package app.databinding;

import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress;

/** Data binding of an e-mail row (layout item_contact_detail): the address and its type. */
public final class EmailAddressBinding extends ViewDataBinding {

    public final TextView valueText;
    public final TextView typeText;
    public EmailAddress email;
    /**
     * Every bit is set at creation, so the first binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public EmailAddressBinding(View root, TextView valueText, TextView typeText) {
        super(null, root, 0);
        this.valueText = valueText;
        this.typeText = typeText;
        setRootTag(root);
        requestRebind();
    }

    public void setEmail(EmailAddress email) {
        this.email = email;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null email leaves both texts as they were.
        if (dirtyFlags != 0L && email != null) {
            valueText.setText(email.getEmail());
            // No custom label is passed, so the label comes from the type code and the view's
            // resources alone.
            typeText.setText(ContactsContract.CommonDataKinds.Email.getTypeLabel(typeText.getResources(), email.getType(), null));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static EmailAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching, so the returned view is always the row itself.
        // Adding it afterwards attaches it, while findViewById still searches the row.
        View view = inflater.inflate(R.layout.item_contact_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new EmailAddressBinding(view, (TextView) view.findViewById(R.id.tvDetailValue), (TextView) view.findViewById(R.id.tvDetailType));
    }
}
