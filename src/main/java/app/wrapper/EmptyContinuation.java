/*
 * Supplies one shared continuation that runs in the empty coroutine context and ignores whatever
 * result it is resumed with.
 */
package app.wrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Any result or exception passed here is dropped.
     */
    @Override
    public final void resumeWith(Object obj) {
    }
}
