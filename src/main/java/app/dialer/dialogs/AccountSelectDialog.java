/*
 * Builds and immediately shows a dialog listing every account returned by AccountManager, followed
 * by a fixed "Phone Storage" entry. It flags as selected the entry that matches the stored
 * "account_type" and "account_name" preferences. The constructor does all the work: it inflates
 * the layout, checks that the required views exist, builds ContactAccount items and hands them to
 * a MixedListAdapter. Depending on the source string, the adapter gets them either split into
 * visible and hidden sections or as one flat list. The listener field keeps the caller's callback,
 * and ACDialogListItemSelectListener lets a caller supply it as a two-argument onClick.
 */
package app.dialer.dialogs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.adapters.AccountItem;
import app.dialer.adapters.HeaderItem;
import app.dialer.adapters.MixedListAdapter;
import kotlin.collections.CollectionsKt;
import app.contacts2.CallUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.Pair;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;
import app.wrapper.MultiWrapper;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AccountSelectDialog extends Dialog {
    /**
     * Decides how the list is laid out: only the exact value "ContactList" gives the sectioned
     * view, and anything else, including null, gives the flat list.
     */
    public final String source;
    /**
     * Callback supplied by the caller; an ACDialogListItemSelectListener instance turns its single
     * ContactAccount argument into an onClick call with name and type.
     */
    public final Function1 listener;
    public final MixedListAdapter accountDisplayAdapter;

    /**
     * Constructing the dialog also shows it, so callers get a visible dialog without calling
     * show(). It throws NullPointerException, naming the resource, when the layout lacks accountRv
     * or headerTitleTv.
     */
    public AccountSelectDialog(Context context, String source, Function1 listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.source = source;
        this.listener = listener;

        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_account_select, null, false);
        // i tracks the view ID being checked, so the failure path at the end can name the first
        // one missing.
        int i = R.id.accountRv;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.accountRv);
        if (recycler != null) {
            i = R.id.headerTitleTv;
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.headerTitleTv)) != null) {
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                // Content is set only after every required view was found; otherwise control falls
                // through to the exception below.
                setContentView(relativeLayout);

                setCanceledOnTouchOutside(true);
                Account[] accounts = AccountManager.get(context).getAccounts();
                Intrinsics.checkNotNullExpressionValue(accounts, "getAccounts(...)");

                // Number of raw contacts per (account type, account name)
                LinkedHashMap<Pair, Integer> counts = new LinkedHashMap<>();
                ContentResolver resolver = context.getContentResolver();
                String[] projection = {ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME};
                Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, null, null, null);
                if (cursor != null) {
                    try {
                        int accountTypeIndex = cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE);
                        int accountNameIndex = cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME);
                        while (cursor.moveToNext()) {
                            String type = cursor.getString(accountTypeIndex);
                            String name = cursor.getString(accountNameIndex);
                            Pair info = new Pair(type, name);
                            counts.put(info, (counts.get(info) != null ? counts.get(info) : 0) + 1);
                        }
                    } catch(Throwable e) {
                        try { throw e; } finally { CloseableKt.closeFinally(cursor, e); }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }

                ArrayList<ContactAccount> items = new ArrayList<>();
                for (Account account : accounts) {
                    final String accountType = account.type;
                    String accountName = account.name;
                    String accountNameWithoutEmail = accountName != null ? accountName.endsWith("@gmail.com") ? StringsKt.substringBefore(accountName, "@", accountName) : accountName : "Unknown";
                    boolean isSelected = false;
                    // An account is selected only when both its type and its name equal the saved
                    // preferences; a matching type with a different name is not enough.
                    if (Intrinsics.areEqual(CallUtils.getPreferences().getString("account_type", ""), account.type) && Intrinsics.areEqual(CallUtils.getPreferences().getString("account_name", ""), account.name)) {
                        isSelected = true;
                    }
                    items.add(new ContactAccount(account.type, account.name, accountNameWithoutEmail, isSelected));
                }

                // Handle fallback "Phone Storage" entry
                boolean defaultSelected = false;
                // The Phone Storage entry counts as selected only while both preferences are empty
                // or unset.
                if (CallUtils.getPreferences().getString("account_type", "").isEmpty() && CallUtils.getPreferences().getString("account_name", "").isEmpty()) {
                    defaultSelected = true;
                }

                // Phone Storage is built with null type and name, so code reading its type or name
                // gets null rather than a string.
                ContactAccount defaultAccount = new ContactAccount(null, null, "Phone Storage", defaultSelected);
                items.add(defaultAccount); // Add as last item

                // The adapter receives a MultiWrapper bound to this dialog; its rows are supplied
                // later in one of the two branches below.
                accountDisplayAdapter = new MixedListAdapter(context, new MultiWrapper(this, 11));

                recycler.getContext();
                // Orientation 1 is vertical, and the list is not reversed.
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                recycler.setAdapter(accountDisplayAdapter);

                // Example: with saved account A, another account B and an unselected Phone
                // Storage, the sectioned list becomes [visible header, A, hidden header, B, Phone
                // Storage]. Each section keeps the order of items, so Phone Storage stays last
                // among the hidden ones.
                if (Intrinsics.areEqual(source, "ContactList")) {
                    MixedListAdapter adapter = accountDisplayAdapter;

                    // Two separate passes split the items by isSelected; when Phone Storage is
                    // selected it lands in the visible section instead.
                    ArrayList<ContactAccount> selected = new ArrayList<>();
                    for (Object o : items) {
                        if (((ContactAccount) o).isSelected()) {
                            selected.add((ContactAccount) o);
                        }
                    }

                    ArrayList<ContactAccount> unselected = new ArrayList<>();
                    for (Object o : items) {
                        if (!((ContactAccount) o).isSelected()) {
                            unselected.add((ContactAccount) o);
                        }
                    }

                    ArrayList<Object> itemArrayList = new ArrayList<>();

                    itemArrayList.add(new HeaderItem(((Context) adapter.context).getString(R.string.all_visible_contacts)));
                    // The capacity hint is the size of selected, since exactly one AccountItem is
                    // made per selected account.
                    ArrayList<AccountItem> visiblesAccounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    for (ContactAccount account : selected) {
                        visiblesAccounts.add(new AccountItem(account));
                    }

                    itemArrayList.addAll(visiblesAccounts);

                    itemArrayList.add(new HeaderItem(((Context) adapter.context).getString(R.string.hidden_accounts)));
                    ArrayList<AccountItem> hiddenAccounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unselected, 10));
                    for (ContactAccount account : unselected) {
                        hiddenAccounts.add(new AccountItem(account));
                    }
                    itemArrayList.addAll(hiddenAccounts);

                    adapter.submitList(itemArrayList);
                } else {
                    // Without the "ContactList" source no headers are added, and the adapter
                    // receives the ContactAccount items directly.
                    accountDisplayAdapter.setAccounts(items); // Show all
                }

                Window window = getWindow();
                if (window != null) {
                    // -2 is WRAP_CONTENT for both width and height; the transparent background
                    // lets the layout's own drawing show at its edges.
                    window.setLayout(-2, -2);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(17); // Gravity.CENTER
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // The dim is set to half strength; it only takes effect because
                    // FLAG_DIM_BEHIND was added just above.
                    window.getAttributes().dimAmount = 0.5f;
                }
                show();
                return;
            }
        }
        // Reached only when a required view is missing; i then holds that view's ID.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A listener given as (accountName, accountType): the dialog hands it the picked account (invoke)
     * as those two values.
     */
    public interface ACDialogListItemSelectListener extends Function1<Object, Object> {
        void onClick(String accountName, String accountType);

        /**
         * Bridges the Function1 call to onClick by casting the argument to ContactAccount, so any
         * other argument type throws ClassCastException. It returns Unit, as Kotlin callers
         * expect.
         */
        @Override
        default Object invoke(Object account) {
            ContactAccount picked = (ContactAccount) account;
            // Name goes first and type second, matching onClick's parameter order.
            onClick(picked.getName(), picked.getType());
            return kotlin.Unit.INSTANCE;
        }
    }
}
