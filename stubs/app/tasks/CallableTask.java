// Placeholder for an internal part of Google Play services that the copied, unreached code in app/support/MultiTypeHolder.kt and app/bridge/TypedHolder.java names
// (MultiTypeHolder.unregister and TypedHolder.invokeCallable, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.tasks;

public interface CallableTask {
}
