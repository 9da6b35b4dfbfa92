package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

/**
 * Coroutine body for UpdatedHistoryActivity. With its own scope, it passes HistoryFlowStarter,
 * UpdatedHistoryFlowCollector and UpdatedHistoryStateCollector to X6.z_2.q, in that order.
 */
public final class UpdatedHistoryInitCoroutine extends G6.h implements M6.p_2 {

    public final UpdatedHistoryActivity activity;
    public Object scope;

    public UpdatedHistoryInitCoroutine(UpdatedHistoryActivity updatedHistoryActivity, E6.d_2 continuation) {
        super(2, continuation);
        this.activity = updatedHistoryActivity;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 continuation) {
        UpdatedHistoryInitCoroutine updatedHistoryInitCoroutine = new UpdatedHistoryInitCoroutine(activity, continuation);
        // scope is assigned only here, so invokeSuspend must run on an instance that came from
        // create.
        updatedHistoryInitCoroutine.scope = value;
        return updatedHistoryInitCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke makes a new instance through create and runs it once.
        UpdatedHistoryInitCoroutine updatedHistoryInitCoroutine = (UpdatedHistoryInitCoroutine) create((X6.x_2) scope, (E6.d_2) continuation);
        A6.m_2 unit = A6.m_2.a;
        updatedHistoryInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        K0.A_2.v(result);
        X6.x_2 coroutineScope = (X6.x_2) this.scope;
        UpdatedHistoryActivity updatedHistoryActivity = this.activity;
        X6.z_2.q(coroutineScope, null, null, new HistoryFlowStarter(updatedHistoryActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new UpdatedHistoryFlowCollector(updatedHistoryActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new UpdatedHistoryStateCollector(updatedHistoryActivity, null), 3);
        return A6.m_2.a;
    }
}
