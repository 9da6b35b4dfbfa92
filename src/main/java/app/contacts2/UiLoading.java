/*
 * Loading state of UiResult, used through the shared instance.
 */
package app.contacts2;

public final class UiLoading extends UiResult {
    public static final UiLoading instance = new UiLoading();
}
