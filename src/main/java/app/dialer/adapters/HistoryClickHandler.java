/*
 * Click callback for MixedListAdapter rows. Action 0, used by the mail icon of
 * ContactActionViewHolder, starts a HistoryBlockStateLoader coroutine. Any other action, used by
 * the see-all text of SeeAllViewHolder, opens RecentCallDetailActivity. Both reach the
 * UpdatedHistoryActivity through the adapter's listener cast to AppBridge and its target, so that
 * activity must host the adapter.
 */
package app.dialer.adapters;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.bridge2.AppBridge;
import app.dialer.HistoryBlockStateLoader;

import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HistoryClickHandler extends Lambda implements Function1 {
    public final int action;
    public final MixedListAdapter host;

    public HistoryClickHandler(MixedListAdapter adapterArg, int actionArg) {
        super(1);
        this.action = actionArg;
        this.host = adapterArg;
    }

    @Override
    public final Object invoke(Object it) {
        switch (action) {
            case 0: {
                View view = (View) it;
                Intrinsics.checkNotNullParameter(view, "it");
                MixedListAdapter mixedListAdapter = this.host;

                AppBridge bridge = (AppBridge) mixedListAdapter.listener;
                UpdatedHistoryActivity activity = (UpdatedHistoryActivity) bridge.target;
                // Launched in the activity's lifecycle scope on the IO dispatcher, so the work
                // runs off the main thread and is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryBlockStateLoader(activity, null));
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) it;
                Intrinsics.checkNotNullParameter(view, "it");
                MixedListAdapter mixedListAdapter = this.host;
                {
                    AppBridge bridge = (AppBridge) mixedListAdapter.listener;
                    UpdatedHistoryActivity activity = (UpdatedHistoryActivity) bridge.target;
                    // The activity's current callLogItem travels under the key callLogItem, so the
                    // detail screen shows whatever entry the history screen holds at click time.
                    Intent intent = (new Intent(activity, RecentCallDetailActivity.class)).putExtra("callLogItem", activity.callLogItem);
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
