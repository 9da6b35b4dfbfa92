/*
 * Wraps a ContactAccount as an AccountListItem entry with value semantics: equals, hashCode and
 * toString all come from the wrapped account alone. Two items built from equal accounts are
 * therefore interchangeable.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItem extends AccountListItem {
    public final ContactAccount account;

    public AccountItem(ContactAccount account) {
        // A null account is rejected with an exception before it is stored, so hashCode can call
        // account.hashCode with no null check.
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) obj;
        return Intrinsics.areEqual(this.account, accountItem.account);
    }

    @Override
    public final int hashCode() {
        return this.account.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountItem(account=" + this.account + ")";
    }
}
