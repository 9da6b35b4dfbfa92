package callbacks

/**
 * Told when loading the emoji font metadata failed (MultiTaskRunnable task 1). MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
interface LoadCallback {
    fun onFailure(throwable: Throwable)
}
