/*
 * Runs one of three actions on a single call-log entry. Variant 0 passes the entry's number to
 * RemoveBlockedNumberKt.removeBlockedNumber, variant 1 to BlockNumberTask, and any other variant
 * to DeleteCallLogTask. Each branch reads the number from the captured CallLogItem and builds a
 * CallLogActions callback on the same fragment. It then launches the work on the view model's
 * coroutine scope on the IO dispatcher, so invoke returns Unit at once while the task finishes
 * later.
 */
package app.dialer.ui;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.calls.jobs.BlockNumberTask;
import app.calls.jobs.DeleteCallLogTask;
import app.calls.jobs.RemoveBlockedNumberKt;

public final class CallLogActionLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 each pick their own task, and every other value falls
     * through to the DeleteCallLogTask branch.
     */
    public final int variant;
    public final CallLogFragment fragment;
    public final CallLogItem item;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CallLogViewModel viewModel = this.fragment.getViewModel();
                String number = this.item.getNumber();
                CallLogActions callback = new CallLogActions(this.fragment, 3);
                // getClass() throws NullPointerException here if getViewModel() returned null, so
                // a missing view model fails on the calling thread before any coroutine starts.
                viewModel.getClass();
                // A null number fails here, synchronously, rather than inside the background task.
                Intrinsics.checkNotNullParameter(number, "number");
                // viewModelScope ties the job to the view model, so clearing the view model
                // cancels a removal that has not finished; the callback built with code 3 is
                // handed to the task unchanged.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RemoveBlockedNumberKt.removeBlockedNumber(viewModel, number, callback, (Continuation) continuation));
                return Unit.INSTANCE;
            case 1:
                CallLogViewModel viewModel2 = this.fragment.getViewModel();
                String number2 = this.item.getNumber();
                CallLogActions callback2 = new CallLogActions(this.fragment, 4);
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(number2, "number");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new BlockNumberTask(viewModel2, number2, callback2).invoke((Continuation) continuation));
                return Unit.INSTANCE;
            default:
                CallLogViewModel viewModel3 = this.fragment.getViewModel();
                String number3 = this.item.getNumber();
                CallLogActions callback3 = new CallLogActions(this.fragment, 5);
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter(number3, "number");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteCallLogTask(viewModel3, number3, callback3).invoke((Continuation) continuation));
                return Unit.INSTANCE;
        }
    }

    public CallLogActionLambda(CallLogFragment callLogFragment, CallLogItem callLogItem, int i) {
        super(0);
        this.variant = i;
        this.fragment = callLogFragment;
        this.item = callLogItem;
    }
}
