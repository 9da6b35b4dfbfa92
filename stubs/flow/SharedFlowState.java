// Placeholder for an internal part of kotlinx.coroutines (a shared flow's state with its suspending await) that the copied,
// unreached code in app/calls/jobs/SharedFlowContinuation.java names (nothing constructs SharedFlowContinuation); only the
// members it names, so that it compiles; nothing runs it.
package flow;

import kotlin.coroutines.Continuation;

public abstract class SharedFlowState {
    public abstract Object await(boolean wait, Continuation<?> continuation);
}
