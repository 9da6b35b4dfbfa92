// Placeholder for an internal part of AppCompat (a themed context wrapper) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class ThemedContext extends ContextWrapper {
    public ThemedContext(Context base, Resources.Theme theme) {
        super(base);
        throw new UnsupportedOperationException();
    }
}
