/*
 * Continuation that re-enters SelectionMapCollector.emit when a suspended emit resumes. It holds
 * the resumed result and a label for the collector's state.
 */
package app.calls.jobs;

import app.flow.SelectionMapCollector;

public final class ContactsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SelectionMapCollector collector;

    public ContactsEmitContinuation(SelectionMapCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label before the call and leaves the lower bits for the collector
        // to read.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);

    }
}
