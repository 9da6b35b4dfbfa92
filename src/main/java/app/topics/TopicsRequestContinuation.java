/*
 * Resumption frame for TopicsRequestFactory.getTopics. On resumption it records the result, sets
 * the high bit of state and calls getTopics again with the owning factory, null and itself, so the
 * method continues from its saved state.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsRequestContinuation extends ContinuationImpl {
    public TopicsRequestFactory factory;
    public Object result;
    public int state;
    public final TopicsRequestFactory owner;

    public TopicsRequestContinuation(TopicsRequestFactory topicsRequestFactory, Continuation continuation) {
        super(continuation);
        this.owner = topicsRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit flags re-entry after resumption
        this.state |= 0x80000000;
        return TopicsRequestFactory.getTopics(this.owner, null, this);
    }
}
