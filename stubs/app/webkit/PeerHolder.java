// Placeholder for an internal part of AndroidX WebKit (the peer factory of a reply proxy) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.webkit;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

public class PeerHolder implements Callable<Object> {
    public PeerHolder(IsomorphicObjectBoundaryInterface boundary, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException();
    }
}
