/*
 * Allocates two parallel arrays of equal length i, one for plain values and one for
 * ThreadContextElement entries, both starting as nulls.
 */
package app.heap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotArrays {

    public final Object[] values;
    public final ThreadContextElement[] slots;

    public SlotArrays(int i, CoroutineContext scope) {
        this.values = new Object[i];
        this.slots = new ThreadContextElement[i];
    }
}
