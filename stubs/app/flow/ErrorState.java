// Placeholder for an internal part of AndroidX DataStore (the read message, with the state its sender saw) that the copied,
// unreached code in app/flow/DataStoreReadLambda.kt and app/flow/ValueCollector.kt names (nothing constructs either); only
// the members they name, so that they compile; nothing runs it.
package app.flow;

public final class ErrorState extends ViewAction {
    public final UiState lastState;

    public ErrorState(UiState lastState) {
        this.lastState = lastState;
    }
}
