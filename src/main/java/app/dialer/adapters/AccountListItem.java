package app.dialer.adapters;

/**
 * Row of the account picker (MixedListAdapter ACCOUNT_PICKER, DiffCallbackAdapter kind 0): a
 * section header or an account.
 */
public abstract sealed class AccountListItem permits HeaderItem, AccountItem {
}
