package app.wrapper;

import collectors.SuspendCollector;
import continuations.CoroutineContext;
import channels.ChildSpec;

/**
 * A collector that can create child collectors with a given context, capacity and spec.
 */
public interface ChildFactory extends SuspendCollector {
    SuspendCollector createChild(CoroutineContext context, int capacity, ChildSpec spec);
}
