// Placeholder for an internal part of Google Play services that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (unregister and the (ServiceHost, ServiceTask) constructor, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.service;

public interface ServiceHost {
}
