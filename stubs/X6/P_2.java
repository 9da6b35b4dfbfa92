// Placeholder for an internal part of kotlinx.coroutines (its thread-safe heap) that the copied, unreached code in app/heap/IndexedHeap.java names
// (nothing uses IndexedHeap); only the members it names, so that it compiles; nothing runs it.
package X6;

public interface P_2 {
}
