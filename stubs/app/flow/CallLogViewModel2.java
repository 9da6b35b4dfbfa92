// Placeholder for an internal part of AndroidX DataStore (the single-process store of datastore 1.0, which datastore 1.1.1
// no longer has: its state flow, its message queue, its read and update steps) that the copied, unreached code in
// app/flow/DataStoreReadLambda.kt and app/flow/ValueCollector.kt names (nothing constructs either); only the members they
// name, so that they compile; nothing runs it.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class CallLogViewModel2 {
    public MutableStateFlow<UiState> stateFlow;
    public StateFlow<UiState> state;
    public MutableSharedFlow<ViewAction> events;

    public CallLogViewModel2() {
        throw new UnsupportedOperationException();
    }

    public Object readAndInit(Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object applyUpdate(CallLogViewModel2 store, RemoveBlockedResultHandler update, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
