// Placeholder for an internal part of AndroidX Core (a focus runnable) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.view;

import android.view.View;

public class ViewRunnable implements Runnable {
    public ViewRunnable(int kind, View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
