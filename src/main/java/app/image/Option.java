/*
 * Named, typed option with a default value, identified only by its key. equals and hashCode ignore
 * both the value and the updater.
 */
package app.image;

import android.text.TextUtils;

import app.bridge.AppLog;

public final class Option {

    /**
     * The default updater writes nothing, so options made with of do not change a disk cache key.
     */
    public static final KeyUpdater DEFAULT_HASHER = (keyBytes, value, digest) -> { };

    public final String key;

    public final KeyUpdater updater;

    /**
     * Caches the key's encoded bytes. Options.updateDiskCacheKey fills it lazily, and volatile
     * makes a filled value visible to other threads.
     */
    public volatile byte[] keyBytes;

    public final Object value;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = keyUpdater;
    }

    public static Option of(String str, Object obj) {
        return new Option(str, obj, DEFAULT_HASHER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        return AppLog.appendStringsAndBuild(this.key, "'}", builder);
    }
}
