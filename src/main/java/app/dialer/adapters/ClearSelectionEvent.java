package app.dialer.adapters;

import image.util.ImageUtils;

/**
 * A single shared instance, so checking by identity is enough.
 */
public final class ClearSelectionEvent extends ImageUtils {
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();
}
