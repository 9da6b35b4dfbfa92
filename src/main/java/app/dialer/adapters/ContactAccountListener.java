/*
 * Callback that receives the ContactAccount chosen from a list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;

public interface ContactAccountListener {
    void onAccountSelected(ContactAccount contactAccount);
}
