// Placeholder for an internal part of kotlinx.coroutines (a flow-combining block) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package app.wrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectCoroutine {
    public CollectCoroutine(Function3 block, FlowCollector collector, Continuation continuation) {
    }
}
