/*
 * Holds the state of a suspended SelectionMapCollector.emit call. invokeSuspend saves the value it
 * was resumed with, sets the label's high bit and calls emit on the same collector with a null
 * value and itself.
 */
package app.calls.jobs;

import app.flow.SelectionMapCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public final SelectionMapCollector collector;
    public int label;
    public Object result;

    public CollectorEmitContinuation(SelectionMapCollector selectionMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = selectionMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit flags re-entry after resumption
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
