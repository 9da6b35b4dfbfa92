// Placeholder for an internal part of AndroidX WebKit (its boundary-interface casts) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.boundary;

import java.lang.reflect.InvocationHandler;

public final class BoundaryProxy {
    public static Object castTo(Class cls, InvocationHandler handler) {
        throw new UnsupportedOperationException();
    }
}
