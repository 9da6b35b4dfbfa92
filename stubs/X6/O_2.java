// Placeholder for an internal part of kotlinx.coroutines (a thread-safe heap node) that the copied, unreached code in app/heap/IndexedHeap.java names
// (nothing uses IndexedHeap); only the members it names, so that it compiles; nothing runs it.
package X6;

public abstract class O_2 implements Comparable {
    public int F;

    public abstract void d(P_2 heap);
}
