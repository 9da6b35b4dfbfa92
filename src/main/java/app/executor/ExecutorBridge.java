package app.executor;

import app.concurrent.TaskExecutor;

import app.host.ExecutorHost;

/**
 * Throws ClassCastException if the implementer isn't an ExecutorHost or its executor isn't a
 * TaskExecutor.
 */
public interface ExecutorBridge {

    // Implementations are expected to be ExecutorHost instances.
    default void runOnExecutor(Runnable runnable) {
        ((TaskExecutor) ((ExecutorHost) this).executor).execute(runnable);
    }

}
