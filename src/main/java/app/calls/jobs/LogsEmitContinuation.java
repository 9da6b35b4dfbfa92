/*
 * Continuation that re-enters SelectionMapCollector.emit on resumption. It keeps the resumed
 * result and a flagged label for the collector to use.
 */
package app.calls.jobs;

import app.flow.SelectionMapCollector;

public final class LogsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SelectionMapCollector collector;

    public LogsEmitContinuation(SelectionMapCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label before emit reads it; the lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
