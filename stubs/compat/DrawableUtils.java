// Placeholder for an internal part of AndroidX Core (ContextCompat drawable loading) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static Drawable getDrawable(Context context, int id) {
        throw new UnsupportedOperationException();
    }
}
