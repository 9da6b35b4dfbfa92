package fonts

import callbacks.LoadCallback
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * The emoji font metadata loader of MultiTaskRunnable's task 1, and the loader implementation
 * whose executor the task sets under its lock. The emoji2 classes are package-private, hence these
 * shapes. MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
interface FontProvider {
    fun load(callback: ProviderCallback)
}

class ProviderImpl : FontProvider {
    val lock = Any()
    var loadExecutor: Executor? = null

    override fun load(callback: ProviderCallback) {
        callback.callback.onFailure(IllegalStateException("no font provider"))
    }
}

/** Hands the load result to [callback]; [executor] is the task's own loading thread. */
class ProviderCallback(val callback: LoadCallback, val executor: ThreadPoolExecutor)
