package app.wrapper;

import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;

/**
 * A shared continuation with an empty context. Any result passed to resumeWith is discarded.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
