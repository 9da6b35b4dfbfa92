/*
 * Coroutine lambda that hands a captured contact list to ContactViewModel by posting it on
 * loadingLiveData. create copies the view model and the list into a fresh instance for each start,
 * and invoke runs it at once.
 */
package app.calls.jobs;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;

public final class PostContactsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contacts;
    public final ContactViewModel viewModel;

    public PostContactsCoroutine(ContactViewModel contactViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = contactViewModel;
        this.contacts = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostContactsCoroutine(this.viewModel, this.contacts, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostContactsCoroutine postContactsCoroutine = (PostContactsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke discards the result of invokeSuspend and returns
        // Unit.
        postContactsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so nothing is
        // posted in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadingLiveData.postValue(this.contacts);
        return Unit.INSTANCE;
    }
}
