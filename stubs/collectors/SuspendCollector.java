// Placeholder for an internal part of kotlinx.coroutines (a flow) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package collectors;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendCollector {
    Object collect(FlowCollector collector, Continuation continuation);
}
