/*
 * Six native ad layouts; NativeAdLoadCallback passes one to populateNativeAdView.
 */
package app.ads3;

public enum AdSize {

    SMALL_NATIVE,
    LARGE_NATIVE,
    SMALL_NATIVE_BANNER,
    LARGE_NATIVE_BANNER,
    FULL_SCREEN_NATIVE,
    AFTER_CALL_NATIVE;
}
