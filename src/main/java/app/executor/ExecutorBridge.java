package app.executor;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * Throws ClassCastException if the implementer isn't an ExecutorHost or its executor isn't a
 * TaskExecutor.
 */
public interface ExecutorBridge {

    // Implementations are expected to be ExecutorHost instances.
    default void runOnExecutor(Runnable runnable) {
        ((WorkManagerTaskExecutor) this).getSerialTaskExecutor().execute(runnable);
    }

}
