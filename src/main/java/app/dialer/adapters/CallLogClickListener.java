/*
 * Handles taps on a recent-call row, and the kind fixed at construction picks the action. Kind 0
 * hands the row's number to the adapter's onClick callback when the SIM is ready, and otherwise
 * shows a toast. Any other kind looks up the number's contact id through the contacts provider,
 * stores it on the item, and opens the history screen from the fragment held by the adapter's
 * listener. Both paths read the adapter position at click time, not at bind time.
 */
package app.dialer.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import app.bridge.AppLog;
import app.contacts2.CallUtils;
import app.dialer.ui.ContactListFragment;
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

public final class CallLogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 hands on the number, and any other value opens history.
     * CallLogViewHolder passes 0 for the row itself and 1 for its call button.
     */
    public final int kind;
    public final CallLogViewHolder holder;
    public final AfterCallRecentAdapter adapter;

    public CallLogClickListener(CallLogViewHolder holder, AfterCallRecentAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CallLogViewHolder callLogViewHolder = holder;
                AfterCallRecentAdapter afterCallRecentAdapter = adapter;
                int bindingAdapterPosition = callLogViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an
                // item, for example during a removal animation. Reading getItemAt then would
                // address the wrong row, so the tap is ignored.
                if (bindingAdapterPosition != -1) {
                    Context context = afterCallRecentAdapter.context;
                    // Without a ready SIM the number is never passed to the callback. A duration
                    // of 0 is Toast.LENGTH_SHORT.
                    if (CallUtils.isSimReady(context)) {
                        String number = ((CallLogItem) afterCallRecentAdapter.getItemAt(bindingAdapterPosition)).getNumber();
                        afterCallRecentAdapter.onClick.invoke(number);
                        return;
                    } else {
                        Toast.makeText(context, "No SIM Card", 0).show();
                        return;
                    }
                }
                return;
            default:
                CallLogViewHolder callLogViewHolder2 = holder;
                AfterCallRecentAdapter afterCallRecentAdapter2 = adapter;
                int bindingAdapterPosition2 = callLogViewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    CallLogItem itemAt = (CallLogItem) afterCallRecentAdapter2.getItemAt(bindingAdapterPosition2);
                    String number2 = itemAt.getNumber();
                    // Resolve the contact id of the number before opening its history
                    String contactId = "";
                    try {
                        // PhoneLookup's filter URI matches by phone number rather than by exact
                        // text, and the number is URI-encoded so characters such as '+' or '#'
                        // survive in the path segment.
                        Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number2));
                        String[] strArr = {"_id"};
                        Cursor query = afterCallRecentAdapter2.context.getContentResolver().query(withAppendedPath, strArr, null, null, null);
                        if (query != null) {
                            String str = null;
                            try {
                                // Only the first matching contact is used. With no match, str
                                // stays null and contactId stays empty.
                                if (query.moveToFirst()) {
                                    str = query.getString(query.getColumnIndex("_id"));
                                }
                            } catch (Throwable th) {
                                // Closes the cursor and rethrows the original failure. The outer
                                // catch then logs it, and the item keeps an empty id.
                                kotlin.io.CloseableKt.closeFinally(query, th);
                                throw th;
                            }
                            kotlin.io.CloseableKt.closeFinally(query, null);
                            if (str != null) {
                                contactId = str;
                            }
                        }
                    } catch (Exception e) {
                        // Any lookup failure, including a SecurityException when contact access is
                        // not granted, is logged. The click still continues with an empty id
                        // instead of aborting.
                        AppLog.logError(e, new StringBuilder("getContactIdFromPhoneNumber: "), "AfterCallRecentAdapter");
                    }
                    // The id is written onto the item itself, so the history screen receives it
                    // inside the callLogItem extra.
                    itemAt.setContactId(contactId);
                    com.google.android.gms.ads.internal.overlay.n_2 listener = afterCallRecentAdapter2.listener;
                    androidx.fragment.app.Fragment fragment;
                    // The fragment is taken from the adapter's listener and cast to
                    // ContactListFragment. requireActivity throws IllegalStateException when that
                    // fragment is not attached, so this path needs the fragment to be on screen.
                    Intent intent = new Intent((fragment = (ContactListFragment) listener.F).requireActivity(), UpdatedHistoryActivity.class);
                    intent.putExtra("callLogItem", itemAt);
                    fragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
