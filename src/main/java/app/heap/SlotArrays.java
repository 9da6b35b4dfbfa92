package app.heap;

import X6.u0_2;
import E6.i_2;

public final class SlotArrays {

    public final Object[] values;
    public final u0_2[] slots;

    /**
     * Allocates values and slots as parallel arrays of length i, every entry null.
     */
    public SlotArrays(int i, i_2 scope) {
        this.values = new Object[i];
        this.slots = new u0_2[i];
    }
}
