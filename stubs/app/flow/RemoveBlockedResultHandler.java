// Placeholder for an internal part of AndroidX DataStore (the update message) that the copied, unreached code in
// app/flow/DataStoreReadLambda.kt names (nothing constructs DataStoreReadLambda); only the members it names, so that it
// compiles; nothing runs it.
package app.flow;

public abstract class RemoveBlockedResultHandler extends ViewAction {
}
