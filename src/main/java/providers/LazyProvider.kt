package providers

/**
 * Supplies a value on demand, or null when there is none (the analytics logger of
 * MultiTaskRunnable's experiment-logging branch). MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
fun interface LazyProvider<T> {
    fun get(): T
}
