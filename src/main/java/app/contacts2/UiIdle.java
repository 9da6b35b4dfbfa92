/*
 * Idle state of UiResult, used through the shared instance.
 */
package app.contacts2;

public final class UiIdle extends UiResult {
    public static final UiIdle instance = new UiIdle();
}
