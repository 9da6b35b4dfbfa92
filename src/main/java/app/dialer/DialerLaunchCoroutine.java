package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

/**
 * Coroutine body for DialerActivity. Using the scope it was created with, it passes
 * DialerStateCollector and then DialerFlowCollector to X6.z_2.q.
 */
public final class DialerLaunchCoroutine extends G6.h implements M6.p_2 {

    public final DialerActivity activity;
    public Object scope;

    public DialerLaunchCoroutine(DialerActivity dialerActivity, E6.d_2 continuation) {
        super(2, continuation);
        this.activity = dialerActivity;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 continuation) {
        DialerLaunchCoroutine dialerLaunchCoroutine = new DialerLaunchCoroutine(activity, continuation);
        // scope is set only here, so invokeSuspend needs an instance built by create.
        dialerLaunchCoroutine.scope = value;
        return dialerLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs that one, not this object.
        DialerLaunchCoroutine dialerLaunchCoroutine = (DialerLaunchCoroutine) create((X6.x_2) scope, (E6.d_2) continuation);
        A6.m_2 unit = A6.m_2.a;
        dialerLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        K0.A_2.v(result);
        X6.x_2 coroutineScope = (X6.x_2) this.scope;
        DialerActivity dialerActivity = this.activity;
        X6.z_2.q(coroutineScope, null, null, new DialerStateCollector(dialerActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new DialerFlowCollector(dialerActivity, null), 3);
        return A6.m_2.a;
    }
}
