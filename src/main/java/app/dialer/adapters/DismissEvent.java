package app.dialer.adapters;

import image.util.ImageUtils;

/**
 * A single shared instance, so checking by identity is enough.
 */
public final class DismissEvent extends ImageUtils {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
