/*
 * Runs as a coroutine body that, given a CoroutineScope, starts two child coroutines in it for a
 * DialerActivity: one running a DialerStateCollector and one running a DialerFlowCollector. create
 * builds a fresh instance holding the same activity and stores the scope argument; invoke calls
 * create and then runs invokeSuspend directly with Unit. Both launches use the scope's own context
 * and default start, and the body returns once both are started, without waiting for either.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialerLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DialerActivity activity;
    public Object scope;

    public DialerLaunchCoroutine(DialerActivity dialerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = dialerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DialerLaunchCoroutine dialerLaunchCoroutine = new DialerLaunchCoroutine(activity, continuation);
        // The scope is kept here because invokeSuspend reads it back; an instance made by the
        // constructor alone has no scope to launch into.
        dialerLaunchCoroutine.scope = value;
        return dialerLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DialerLaunchCoroutine dialerLaunchCoroutine = (DialerLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        dialerLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DialerActivity dialerActivity = this.activity;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DialerStateCollector(dialerActivity).run((Continuation) continuation));
        // The second launch does not wait for the first, so the state collector and flow collector
        // run side by side.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DialerFlowCollector(dialerActivity).run((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
