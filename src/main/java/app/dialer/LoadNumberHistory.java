/*
 * Coroutine body for the history screen that starts deleteCallLogsByNumber for the number of the
 * call-log item being shown. It reads the item and the view model from the activity and wraps the
 * activity in PermissionCallback with code 2. It then launches the job on the IO dispatcher in the
 * view model's scope and returns at once without waiting for the job.
 */
package app.dialer;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;

import app.calls.jobs.DeleteCallLogsByNumberKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

public final class LoadNumberHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdatedHistoryActivity activity;

    public LoadNumberHistory(UpdatedHistoryActivity updatedHistoryActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = updatedHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadNumberHistory LoadNumberHistory = (LoadNumberHistory) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        LoadNumberHistory.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNumberHistory(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int defaultCode = UpdatedHistoryActivity.defaultCode;
        UpdatedHistoryActivity updatedHistoryActivity = this.activity;
        HistoryViewModel viewModel = updatedHistoryActivity.getViewModel();
        CallLogItem callLogItem = updatedHistoryActivity.callLogItem;
        // callLogItem must be set before this runs. A null item throws here, before any job is
        // launched.
        Intrinsics.checkNotNull(callLogItem);
        String number = callLogItem.getNumber();
        PermissionCallback callback = new PermissionCallback(updatedHistoryActivity, 2);
        // Throws if the view model is null, before the launch.
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(number, "number");
        // The job runs in viewModelScope, so its lifetime follows the view model rather than this
        // coroutine. The callback is handed to the job, not invoked here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCallLogsByNumberKt.deleteCallLogsByNumber(viewModel, number, callback, continuation));
        return Unit.INSTANCE;
    }
}
