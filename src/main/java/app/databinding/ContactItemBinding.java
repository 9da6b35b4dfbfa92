/*
 * Binds one string, alphabet, into a letter-header row. setAlphabet stores the string and sets a
 * dirty bit, and the data-binding framework later calls executeBindings, which clears the bits and
 * writes the upper-cased first letter. One long of dirty flags, guarded by the binding's own lock,
 * is the only state that setAlphabet, executeBindings, hasPendingBindings and invalidateAll share.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.R;

/** Data binding of the letter header of the contact lists (layout item_contact_header). */
public final class ContactItemBinding extends ViewDataBinding {

    public final TextView alphabetText;
    public final TextView nameText;
    public final TextView initialText;
    public String alphabet;
    /**
     * Starts with every bit set, so the first executeBindings pass writes the header even if
     * setAlphabet was never called.
     */
    private long mDirtyFlags = -1L;

    /**
     * alphabetText, nameText and initialText all refer to the one view passed in.
     */
    public ContactItemBinding(View root, TextView alphabetText) {
        super(null, root, 0);
        this.alphabetText = alphabetText;
        this.nameText = alphabetText;
        this.initialText = alphabetText;
        setRootTag(root);
        requestRebind();
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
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
            // Reading and clearing under the lock means a setAlphabet that lands during binding
            // sets the bit again and schedules another pass.
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0L) {
            // the header shows the first letter of the name it heads, upper-cased
            String letter = alphabet == null || alphabet.isEmpty() ? "" : alphabet.substring(0, 1).toUpperCase();
            // Example: "maria" gives "M", and a null or empty alphabet sets an empty text.
            alphabetText.setText(letter);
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
        // No variable ids are recognised, so the header text can only be set through setAlphabet.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_header, parent, attachToParent);
        return new ContactItemBinding(view, (TextView) view.findViewById(R.id.tvAlphabet));
    }
}
