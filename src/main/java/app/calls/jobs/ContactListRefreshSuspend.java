/*
 * Flow-start hook that asks the contact list view model to reload by writing
 * ReloadRequest.INSTANCE into its sortOrderState. invoke builds a fresh instance through create
 * and runs its body at once, finishing with Unit.
 */
package app.calls.jobs;

import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactListRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactListViewModel viewModel;

    public ContactListRefreshSuspend(ContactListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation create(@org.jetbrains.annotations.Nullable Object value, @org.jetbrains.annotations.NotNull Continuation completion) {
        // The value argument, the FlowCollector, is not kept; only the view model and the
        // completion carry into the copy.
        return new ContactListRefreshSuspend(viewModel, completion);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // The same singleton is written on every refresh, so observers of sortOrderState receive
        // the identical object each time.
        this.viewModel.sortOrderState.setValue(ReloadRequest.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object obj, Object obj2) {
        ContactListRefreshSuspend continuation = (ContactListRefreshSuspend) create((FlowCollector) obj, (Continuation) obj2);


        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
