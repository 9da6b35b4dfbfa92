/*
 * Bitmap decoding preferences, with DEFAULT set to full ARGB_8888 colour.
 */
package app.image;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
