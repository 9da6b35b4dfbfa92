package app.wrapper;

import app.flow.SelectionMapCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow derived from a contact-list flow (kind 16, ExportContactViewModel): emits whether every
 * contact row (letter headings left out) of each list is selected.
 */
public final class w_2 implements Flow {
    public final Flow upstream;
    public final int kind;

    public w_2(Flow upstream, int kind) {
        this.upstream = upstream;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(new SelectionMapCollector(collector, 4), continuation);
    }
}
