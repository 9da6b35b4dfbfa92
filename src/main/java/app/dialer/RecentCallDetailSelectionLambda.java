/*
 * Two actions of RecentCallDetailActivity's selection mode. Kind 0 deletes the selected call log
 * entries and leaves selection mode; any other kind sets the toolbar icons to match the static
 * isSelectionMode flag. In both kinds, one of the two ImageViews in the binding is made visible
 * and the other hidden. Deletion runs on the IO dispatcher and reports back through
 * RecentCallDetailResultLambda kind 1, which reloads the call history.
 */
package app.dialer;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import listbinding.ActivityBinding;
import app.dialer.adapters.CallLogAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineStart;

public final class RecentCallDetailSelectionLambda extends Lambda implements Function0 {
    public final int kind;
    public final RecentCallDetailActivity activity;

    public RecentCallDetailSelectionLambda(RecentCallDetailActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RecentCallDetailActivity recentCallDetailActivity = this.activity;
                ArrayList list = recentCallDetailActivity.selectedItems;
                // Selected items are copied into a new list before the launch, so the delete task
                // works on a snapshot that later changes to selectedItems cannot alter. For
                // example, with five items of which two are selected, the task receives exactly
                // those two.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (((CallLogItem) obj).isSelected()) {
                        arrayList.add(obj);
                    }
                }
                RecentCallDetailResultLambda recentCallDetailResultLambda = new RecentCallDetailResultLambda(recentCallDetailActivity, 1);
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recentCallDetailActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RecentCallDeleteTask(arrayList, recentCallDetailActivity, recentCallDetailResultLambda).run(continuation));
                // The view leaves selection mode right away, before the deletion completes. The
                // adapter's selectedCount is reset to 0 below, so a later selection counts from
                // zero.
                RecentCallDetailActivity.isSelectionMode = false;
                ActivityBinding activityBinding = recentCallDetailActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) activityBinding.selectionActionView).setVisibility(8);
                ActivityBinding currentBinding = recentCallDetailActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) currentBinding.defaultActionView).setVisibility(0);
                CallLogAdapter callLogAdapter = recentCallDetailActivity.adapter;
                if (callLogAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentCallDetailAdapter");
                    throw null;
                }
                callLogAdapter.selectedCount = 0;
                return Unit.INSTANCE;
            default:
                // The static flag is read when invoke runs, so it must already hold the new mode
                // before this kind is invoked.
                boolean selectionMode = RecentCallDetailActivity.isSelectionMode;
                RecentCallDetailActivity currentActivity = this.activity;
                if (selectionMode) {
                    ActivityBinding binding = currentActivity.binding;
                    // Each binding read throws UninitializedPropertyAccessException if the
                    // activity has not created its binding yet.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding.selectionActionView).setVisibility(0);
                    ActivityBinding refreshedBinding = currentActivity.binding;
                    if (refreshedBinding != null) {
                        ((ImageView) refreshedBinding.defaultActionView).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityBinding binding = currentActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding.selectionActionView).setVisibility(8);
                    ActivityBinding refreshedBinding = currentActivity.binding;
                    if (refreshedBinding != null) {
                        ((ImageView) refreshedBinding.defaultActionView).setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
