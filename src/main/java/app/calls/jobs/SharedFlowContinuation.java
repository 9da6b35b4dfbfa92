/*
 * Resumption frame for SharedFlowState.await. On resumption it stores the result, sets the label's
 * high bit and calls await(false, this) on the same flow, so that method continues from its saved
 * state.
 */
package app.calls.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import flow.SharedFlowState;

public final class SharedFlowContinuation extends ContinuationImpl {
    public SharedFlowState receiver;
    public final SharedFlowState flow;
    public int label;
    public Object result;

    public SharedFlowContinuation(SharedFlowState sharedFlowState, Continuation continuation) {
        super(continuation);
        this.flow = sharedFlowState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit flags re-entry after resumption
        this.label |= 0x80000000;
        return this.flow.await(false, this);
    }
}
