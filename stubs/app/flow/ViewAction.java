// Placeholder for an internal part of AndroidX DataStore (a message to the store's queue) that the copied, unreached code in
// app/flow/DataStoreReadLambda.kt and app/flow/ValueCollector.kt names (nothing constructs either); only the members they
// name, so that they compile; nothing runs it.
package app.flow;

public abstract class ViewAction {
}
