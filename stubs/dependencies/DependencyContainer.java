// Placeholder for an internal part of Firebase (the component runtime) that the copied, unreached code in app/dialer/DispatchHub.java names
// (DispatchHub is built only with kinds 0, 1, 5 and 8 and is never registered as a component factory, so create() never runs); only the members it names, so that it compiles; nothing runs it.
package dependencies;

import components.ComponentKey;

import java.util.Set;

public interface DependencyContainer {
    Set getAll(ComponentKey key);
}
