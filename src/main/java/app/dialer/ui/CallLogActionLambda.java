package app.dialer.ui;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel;

import base.Unit;
import functions.Function0;
import jvm.KotlinLambda;
import jvm.Intrinsics;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import app.calls.jobs.BlockNumberTask;
import app.calls.jobs.DeleteCallLogTask;
import app.calls.jobs.RemoveBlockedNumber;

/**
 * Actions on one call-log entry's number: variant 0 removes a block, 1 blocks, and any other
 * deletes its call log. Each task runs in viewModelScope on IO, so clearing the ViewModel cancels
 * it.
 */
public final class CallLogActionLambda extends KotlinLambda implements Function0 {
    public final int variant;
    public final CallLogFragment fragment;
    public final CallLogItem item;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CallLogViewModel viewModel = this.fragment.getViewModel();
                String number = this.item.getNumber();
                CallLogCallback callback = new CallLogCallback(this.fragment, 3);
                // Throws NullPointerException here if the ViewModel is null, before any work is
                // launched.
                viewModel.getClass();
                // The item's number must be non-null, or this throws naming "number".
                Intrinsics.checkNotNullParameter("number", number);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.IO, null, new RemoveBlockedNumber(viewModel, number, callback, null), 2);
                return Unit.INSTANCE;
            case 1:
                CallLogViewModel viewModel2 = this.fragment.getViewModel();
                String number2 = this.item.getNumber();
                CallLogCallback callback2 = new CallLogCallback(this.fragment, 4);
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter("number", number2);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), CoroutineDispatchers.IO, null, new BlockNumberTask(viewModel2, number2, callback2, null), 2);
                return Unit.INSTANCE;
            default:
                CallLogViewModel viewModel3 = this.fragment.getViewModel();
                String number3 = this.item.getNumber();
                CallLogCallback callback3 = new CallLogCallback(this.fragment, 5);
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter("number", number3);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), CoroutineDispatchers.IO, null, new DeleteCallLogTask(viewModel3, number3, callback3, null), 2);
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
