/*
 * Flow adapter that, when collected, subscribes to the upstream flow through a
 * SelectionMapCollector that wraps the downstream collector. The collector's mode comes from
 * index: 2 for index 0, 3 for index 1 and 6 for any other index.
 */
package app.calls.jobs;

import kotlin.Unit;
import app.flow.SelectionMapCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingCollector implements Flow {
    /**
     * index is fixed at construction, so one instance uses the same mode every time it is
     * collected.
     */
    public final int index;
    public final Flow upstream;

    public MappingCollector(Flow sourceFlow, int index) {
        this.index = index;
        this.upstream = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                SelectionMapCollector selectionMapCollector = new SelectionMapCollector(flowCollector, 2);
                Object objX = this.upstream.collect(selectionMapCollector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Only the COROUTINE_SUSPENDED marker is passed through, which tells the caller
                // that collection suspended. A completed collection returns Unit, whatever the
                // upstream returned.
                if (objX != coroutineSingletons) {
                    objX = unit;
                }
                if (objX == coroutineSingletons) {
                    return objX;
                }
                return unit;
            case 1:
                // Works the same way as case 0; only the mode differs.
                SelectionMapCollector selectionMapCollector2 = new SelectionMapCollector(flowCollector, 3);
                Object objX2 = this.upstream.collect(selectionMapCollector2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objX2 != coroutineSingletons2) {
                    objX2 = unit;
                }
                if (objX2 == coroutineSingletons2) {
                    return objX2;
                }
                return unit;
            default:
                // The default branch also catches negative or unexpected indexes, so a new mode
                // needs its own case above it.
                SelectionMapCollector selectionMapCollector3 = new SelectionMapCollector(flowCollector, 6);
                Object objX3 = this.upstream.collect(selectionMapCollector3, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objX3 != coroutineSingletons3) {
                    objX3 = unit;
                }
                if (objX3 == coroutineSingletons3) {
                    return objX3;
                }
                return unit;
        }
    }
}
