package app.dialer.runnables

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Runs when the future that MultiTaskRunnable's task 0 listens to is done; kind 2 completes the
 * waiting completer. MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
class ResultForwarder(private val completer: CallbackToFutureAdapter.Completer<Any?>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> completer.set(null)
        }
    }
}
