// Placeholder for an internal part of Firebase (a component registrar) that the copied, unreached code in app/dialer/DispatchHub.java names
// (DispatchHub is built only with kinds 0, 1, 5 and 8 and is never registered as a component factory, so create() never runs); only the members it names, so that it compiles; nothing runs it.
package com.google.firebase.sessions;

import dependencies.DependencyContainer;

public final class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object b(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object c(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object d(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object e(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object f(DependencyContainer container) {
        throw new UnsupportedOperationException();
    }
}
