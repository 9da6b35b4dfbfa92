// Placeholder for an internal part of androidx.core (WrappedDrawableApi14, not public) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.unwrapDrawable, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package compat.drawable;

import android.graphics.drawable.Drawable;

public abstract class TintWrapperDrawable extends Drawable {
}
