package app.dialer;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;

import app.calls.jobs.DeleteCallLogsByNumber;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts deleting the call log entries for the number of the shown call log item, through
 * HistoryViewModel.
 */
public final class LoadNumberHistory extends SuspendLambda implements Function2 {
    public final UpdatedHistoryActivity activity;

    public LoadNumberHistory(UpdatedHistoryActivity updatedHistoryActivity, Continuation continuation) {
        this.activity = updatedHistoryActivity;
        super(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadNumberHistory LoadNumberHistory = (LoadNumberHistory) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        LoadNumberHistory.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNumberHistory(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        K0.A_2.v(obj);
        int defaultCode = UpdatedHistoryActivity.code;
        UpdatedHistoryActivity updatedHistoryActivity = this.activity;
        HistoryViewModel viewModel = updatedHistoryActivity.getViewModel();
        CallLogItem callLogItem = updatedHistoryActivity.callLogItem;
        // callLogItem must be set before this runs. If it is null, an exception is thrown here and
        // no job is launched.
        Intrinsics.c(callLogItem);
        String number = callLogItem.getNumber();
        // PermissionCallback with kind 2 is handed to the deletion job, and that class decides how
        // the result is handled.
        PermissionCallback callback = new PermissionCallback(updatedHistoryActivity, 2);
        viewModel.getClass();
        Intrinsics.f("number", number);
        // Launched in the view model's scope on X6.I_2.b. It is cancelled when the view model is
        // cleared, not when this coroutine ends.
        X6.z_2.q(ViewModelKt.getViewModelScope(viewModel), X6.I_2.b, null, new DeleteCallLogsByNumber(viewModel, number, callback, null), 2);
        return Unit.a;
    }
}
