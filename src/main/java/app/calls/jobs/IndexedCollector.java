/*
 * Flow that wraps an upstream flow. On collect, it passes every upstream value through a
 * SelectionMapCollector built around the downstream collector. index picks the collector's mode: 1
 * for index 0 and 5 for any other index.
 */
package app.calls.jobs;

import kotlin.Unit;
import app.flow.SelectionMapCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedCollector implements Flow {
    public final int index;
    public final Flow upstream;

    public IndexedCollector(Flow sourceFlow, int index) {
        this.index = index;
        this.upstream = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                SelectionMapCollector selectionMapCollector = new SelectionMapCollector(flowCollector, 1);
                Object objX = this.upstream.collect(selectionMapCollector, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // collect returns COROUTINE_SUSPENDED when the upstream suspends, and that marker
                // must be passed back unchanged. Any other result is reported as Unit.
                if (objX != coroutineSingletons) {
                    objX = unit;
                }
                return objX;
            default:
                // Every index other than 0 lands here, so a new index value needs its own case to
                // get a different mode.
                SelectionMapCollector selectionMapCollector2 = new SelectionMapCollector(flowCollector, 5);
                Object objX2 = this.upstream.collect(selectionMapCollector2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objX2 != coroutineSingletons2) {
                    objX2 = unit;
                }
                if (objX2 == coroutineSingletons2) {
                    return objX2;
                }
                return unit;
        }
    }
}
