/*
 * Declares a flow type that can produce a child flow for a given coroutine context, buffer
 * capacity and overflow rule.
 */
package app.wrapper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ChildFactory extends Flow {
    Flow createChild(CoroutineContext context, int capacity, BufferOverflow spec);
}
