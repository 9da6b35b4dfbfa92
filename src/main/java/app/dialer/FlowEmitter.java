/*
 * Flow collector for the dialer screen, with kind choosing which flow it serves. Kind 0 receives
 * lists of matching contacts and switches between showing the result list and showing the clear
 * button. Any other kind receives the search text and stores it in the contacts adapter so that
 * bound rows can redraw. The activity's adapter must be set before a non-empty list or a query
 * arrives, or the lookup throws.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

import java.util.List;

import app.dialer.adapters.ContactsAdapter;
import app.dialer.adapters.SearchQueryChanged;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitter implements FlowCollector {
    public final int kind;
    public final DialerActivity activity;

    public FlowEmitter(DialerActivity dialerActivity, int i) {
        this.kind = i;
        this.activity = dialerActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        DialerActivity dialerActivity = this.activity;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (!list.isEmpty()) {
                    boolean z = DialerActivity.flag;
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. A non-empty list shows the
                    // list and hides the clear button, and an empty list does the reverse without
                    // touching the adapter.
                    dialerActivity.getBinding().recyclerView.setVisibility(0);
                    dialerActivity.getBinding().clearButton.setVisibility(8);
                    ContactsAdapter contactsAdapter = dialerActivity.adapter;
                    if (contactsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    contactsAdapter.submitList(list);
                } else {
                    boolean z2 = DialerActivity.flag;
                    dialerActivity.getBinding().recyclerView.setVisibility(8);
                    dialerActivity.getBinding().clearButton.setVisibility(0);
                }
                return unit;
            default:
                String str = (String) obj;
                ContactsAdapter contactsAdapter2 = dialerActivity.adapter;
                if (contactsAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(str, "query");
                // An unchanged query is skipped, so repeated emissions of the same text cause no
                // redraw.
                if (!Intrinsics.areEqual(contactsAdapter2.query, str)) {
                    String str2 = contactsAdapter2.query;
                    contactsAdapter2.query = str;
                    // Every row from 0 to getItemCount() gets a payload holding both the old and
                    // the new query, so bound rows receive a partial update rather than a full
                    // rebind.
                    contactsAdapter2.notifyItemRangeChanged(0, contactsAdapter2.getItemCount(), new SearchQueryChanged(str2, str));
                }
                return unit;
        }
    }
}
