// Placeholder for an internal part of AndroidX Core (ResourcesCompat drawable loading) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        throw new UnsupportedOperationException();
    }
}
