/*
 * Handles results in RecentCallDetailActivity, one kind per result. Kind 0 takes a boolean: true
 * places a call to the shown entry, false asks the user to make the app the default dialer. Kind 1
 * reloads the call history for the shown number, and RecentCallDetailSelectionLambda hands it to
 * RecentCallDeleteTask as its callback. Any other kind receives the activity's new call log list.
 * These paths rely on activity.callLogItem or the adapter having been set by the activity first.
 */
package app.dialer;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import jobs.LoadCallHistoryJobKt;
import app.contacts2.CallUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.dialer.adapters.CallLogAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineStart;

public final class RecentCallDetailResultLambda extends Lambda implements Function1 {
    public final int kind;
    public final RecentCallDetailActivity activity;

    public RecentCallDetailResultLambda(RecentCallDetailActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RecentCallDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    CallLogItem it = activity.callLogItem;
                    if (it != null) {
                        // With no callLogItem, the true case does nothing.
                        CallUtils.placeCall(activity, it.getNumber());
                    }
                } else {
                    Toast.makeText(activity, "Please set as default dialer to proceed", 0).show();
                }
                return unit;
            case 1:
                Map<String, Boolean> permissions = (Map) obj;
                // Only the map's non-null status is checked. Its entries are not read, so the
                // reload depends only on callLogItem being set.
                Intrinsics.checkNotNullParameter(permissions, "it");
                CallLogItem callLogItem = activity.callLogItem;
                if (callLogItem != null) {
                    ContactViewModel viewModel = (ContactViewModel) activity.viewModel.getValue();
                    String number = callLogItem.getNumber();
                    Intrinsics.checkNotNullParameter(number, "number");
                    // The load runs in the view model's scope on the main dispatcher, so it
                    // follows the view model's lifetime rather than the activity's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadCallHistoryJobKt.loadCallHistory(viewModel, number, continuation));
                }
                return unit;
            default:
                List<CallLogItem> list = (List) obj;
                activity.selectedItems.clear();
                ArrayList items = activity.selectedItems;
                Intrinsics.checkNotNull(list);
                // selectedItems is cleared and refilled rather than replaced, so the same list
                // object stays shared with the adapter, which receives it as items below.
                items.addAll((Collection) list);
                CallLogAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentCallDetailAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(items, "newList");
                adapter.items = items;
                adapter.notifyDataSetChanged();
                // An empty list, for example after every entry was deleted, closes the detail
                // screen.
                if (items.isEmpty()) {
                    activity.finish();
                }
                return unit;
        }
    }
}
