/*
 * Keeps nodes in an array-backed binary min-heap, where slot i has its children at 2i+1 and 2i+2
 * and its parent at (i-1)/2. add appends a node at the end and sifts it up. removeAt moves the
 * last node into the freed slot and sifts it up or down. swap is the only place that moves nodes,
 * and it rewrites each moved node's F to its new slot.
 */
package app.heap;

import X6.O_2;
import X6.P_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

// Binary min-heap whose nodes keep track of their own position in the backing array.
public class IndexedHeap {

    /**
     * Stays null until the first add; slots at or past the current size hold null, and slot 0
     * holds the smallest node.
     */
    public O_2[] items;

    // Looked up by name through sizeUpdater.
    private volatile int _size$volatile;

    /**
     * Every read and write of the element count goes through this reflective updater.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size$volatile");

    /**
     * Grows the array before storing: the first add makes 4 slots, and a full array of 4 becomes
     * 8, then 16, so index size is always free.
     */
    public final void add(O_2 heapNode) {
        heapNode.d((P_2) this);

        O_2[] items = this.items;
        if (items == null) {
            items = new O_2[4];

            this.items = items;
        } else if (sizeUpdater.get(this) >= items.length) {

            Object[] copyOf = Arrays.copyOf(items, sizeUpdater.get(this) * 2);

            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            items = (O_2[]) copyOf;

            this.items = items;
        }
        int sizez = sizeUpdater.get(this);

        // The count is raised before the store, so the node lands at the old size; with size 3 it
        // goes to slot 3 and size becomes 4.
        sizeUpdater.set(this, sizez + 1);

        items[sizez] = heapNode;
        heapNode.F = sizez;
        siftUp(sizez);
    }

    /**
     * Removes and returns the node at slot i, which must be below the current size. For example,
     * with size 5, removeAt(1) drops size to 4, swaps slots 1 and 4, and then restores order
     * around slot 1.
     */
    public final O_2 removeAt(int i) {
        O_2[] items = this.items;
        Intrinsics.checkNotNull(items);
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this));
            int i2 = (i - 1) / 2;
            boolean siftedUp = false;
            if (i > 0) {
                O_2 heapNode = items[i];
                Intrinsics.checkNotNull(heapNode);
                O_2 heapNode2 = items[i2];
                Intrinsics.checkNotNull(heapNode2);
                if (heapNode.compareTo(heapNode2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    siftedUp = true;
                }
            }
            // The moved node is not smaller than its parent, so sift it down instead.
            if (!siftedUp) {
                while (true) {
                    int i3 = (i * 2) + 1;
                    if (i3 >= sizeUpdater.get(this)) {
                        break;
                    }
                    O_2[] items2 = this.items;
                    Intrinsics.checkNotNull(items2);
                    int i4 = i3 + 1;
                    if (i4 < sizeUpdater.get(this)) {
                        O_2 heapNode3 = items2[i4];
                        Intrinsics.checkNotNull(heapNode3);
                        O_2 heapNode4 = items2[i3];
                        Intrinsics.checkNotNull(heapNode4);
                        // The right child is chosen only when it is strictly smaller, so on a tie
                        // the left child is used.
                        if (heapNode3.compareTo(heapNode4) < 0) {
                            i3 = i4;
                        }
                    }
                    O_2 heapNode5 = items2[i];
                    Intrinsics.checkNotNull(heapNode5);
                    O_2 heapNode6 = items2[i3];
                    Intrinsics.checkNotNull(heapNode6);
                    if (heapNode5.compareTo(heapNode6) <= 0) {
                        break;
                    }
                    swap(i, i3);
                    i = i3;
                }
            }
        }

        // The removed node now sits at the old last slot, index size; it is detached, its F is set
        // to -1 and its slot is cleared.
        Object obj = items[sizeUpdater.get(this)];
        Intrinsics.checkNotNull(obj);
        O_2 heapNode7 = (O_2) obj;
        heapNode7.d(null);
        heapNode7.F = -1;
        items[sizeUpdater.get(this)] = null;
        return heapNode7;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            O_2[] items = this.items;
            Intrinsics.checkNotNull(items);
            int i2 = (i - 1) / 2;
            Comparable comparable = items[i2];
            Intrinsics.checkNotNull(comparable);
            O_2 heapNode = items[i];
            Intrinsics.checkNotNull(heapNode);
            if (comparable.compareTo(heapNode) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Both slots must hold nodes; afterwards each node's F equals its new index, which keeps the
     * stored positions in step with the array.
     */
    public final void swap(int i, int i2) {
        O_2[] items = this.items;
        Intrinsics.checkNotNull(items);
        Object obj = items[i2];
        Intrinsics.checkNotNull(obj);
        O_2 heapNode = (O_2) obj;
        Object obj2 = items[i];
        Intrinsics.checkNotNull(obj2);
        O_2 heapNode2 = (O_2) obj2;
        items[i] = heapNode;
        items[i2] = heapNode2;
        heapNode.F = i;
        heapNode2.F = i2;
    }
}
