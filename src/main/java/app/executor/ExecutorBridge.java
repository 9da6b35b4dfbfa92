package app.executor;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * Throws ClassCastException if the implementer isn't a WorkManagerTaskExecutor, whose serial
 * executor runs the runnable.
 */
public interface ExecutorBridge {

    // Implementations are expected to be WorkManagerTaskExecutor instances.
    default void runOnExecutor(Runnable runnable) {
        ((WorkManagerTaskExecutor) this).getSerialTaskExecutor().execute(runnable);
    }

}
