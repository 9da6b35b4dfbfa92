package app.callbacks

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

/**
 * A ListenableFuture that a coroutine Job completes: when the job ends, CallbackLambda kind 1
 * completes, cancels or fails [underlying] to match.
 */
class JobListenableFuture<R>(
    job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {
    init {
        val onCompletion = CallbackLambda(this, 1)
        job.invokeOnCompletion { cause -> onCompletion.invoke(cause) }
    }
}
