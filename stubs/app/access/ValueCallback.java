// Placeholder for an internal part of AndroidX Core (an accessibility view command) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.access;

import android.view.View;

public interface ValueCallback {
    boolean dismissView(View view);
}
