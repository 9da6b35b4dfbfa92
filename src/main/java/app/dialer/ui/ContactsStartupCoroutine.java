/*
 * Coroutine body that, once started in a scope, launches five child collector jobs for the contact
 * fragment and returns at once. create binds the scope the body runs in, invoke builds a fresh
 * instance for each call and runs it, and invokeSuspend does the launching. Because launch does
 * not wait, the five jobs run concurrently as children of that scope and stop when it is
 * cancelled.
 */
package app.dialer.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContactsStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; invokeSuspend reads it to launch the children.
     */
    public Object scope;
    public final ContactFragment fragment;

    public ContactsStartupCoroutine(ContactFragment contactFragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, continuation);
        this.fragment = contactFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsStartupCoroutine coroutine = new ContactsStartupCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsStartupCoroutine coroutine = (ContactsStartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so Unit is returned directly instead of its result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure the coroutine was resumed with, before any job is launched.
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each job gets the fragment, an empty extra context and default start, so it is scheduled
        // at once on the scope's dispatcher; launch order does not fix which job's first value
        // arrives first.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactStateCollectJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactCountCollectJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionModeCollectJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAllStateCollectJob(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchQueryCollectJob(this.fragment, null));
        return Unit.INSTANCE;
    }
}
