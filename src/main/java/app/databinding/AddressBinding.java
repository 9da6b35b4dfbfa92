/*
 * Holds the two text views of one postal address row and fills them from an Address. setAddress
 * stores the address, marks the binding dirty and asks for a rebind; the framework later calls
 * executeBindings, which takes and clears the dirty flags under the lock, then writes the address
 * text and its localized type label. All dirty state lives in one long, guarded by the binding's
 * own monitor.
 */
package app.databinding;

import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Address;

/** Data binding of a postal address row (layout item_contact_detail): the address and its type. */
public final class AddressBinding extends ViewDataBinding {

    public final TextView valueText;
    public final TextView typeText;
    public Address address;
    /**
     * Starts as -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AddressBinding(View root, TextView valueText, TextView typeText) {
        super(null, root, 0);
        this.valueText = valueText;
        this.typeText = typeText;
        setRootTag(root);
        requestRebind();
    }

    public void setAddress(Address address) {
        this.address = address;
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
        // If address is still null, the flags are consumed but both views keep whatever text they
        // already had.
        if (dirtyFlags != 0L && address != null) {
            valueText.setText(address.getAddress());
            // Maps the numeric StructuredPostal type to the platform's localized label, using the
            // typeText view's resources.
            typeText.setText(ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(typeText.getResources(), address.getType(), null));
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
        // Every variable id is rejected, so the address can only be set through setAddress.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_detail, parent, attachToParent);
        return new AddressBinding(view, (TextView) view.findViewById(R.id.tvDetailValue), (TextView) view.findViewById(R.id.tvDetailType));
    }
}
