package app.cache

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Key-value entries whose snapshot WorkCallable (kind 1) writes to the binding's store; current is
 * marked while it holds changes not yet written, pending is the queued write.
 */
class CacheHolder(val binding: ActivityBinding, val stamp: Boolean) {
    val pending = AtomicReference<Callable<Any?>?>(null)
    val current = AtomicMarkableReference(CacheValue(), false)
}

/**
 * The entries; guard reads and writes by synchronizing on this object.
 */
class CacheValue {
    val data: MutableMap<String, Any?> = HashMap()
}

/**
 * Where a snapshot is written: the store and the id it is written under.
 */
class ActivityBinding(val cache: Store, val id: String) {
    fun interface Store {
        fun set(id: String, values: Map<String, Any?>, stamp: Boolean)
    }
}
