// Placeholder for an internal part of AndroidX Core (view insets helpers) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.view;

import android.view.View;

public final class ViewCompatInsets {
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        throw new UnsupportedOperationException();
    }
}
