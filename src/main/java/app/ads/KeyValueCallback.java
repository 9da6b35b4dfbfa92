/*
 * Callback taking one key and its value, both passed as strings.
 */
package app.ads;

public interface KeyValueCallback {
    void onKeyValue(String key, String value);
}
