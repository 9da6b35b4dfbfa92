package app.image;

import java.security.MessageDigest;

import cache.HashCachingArrayMap;
import collection.IndexedArrayMap;

/**
 * Holds set option values, which also feed a disk cache key.
 */
public final class Options implements Key {

    public final HashCachingArrayMap values = new HashCachingArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        int index = 0;
        while (true) {
            IndexedArrayMap map = this.values;
            // Stops after count entries; an empty map leaves the digest untouched.
            if (index >= map.count) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            KeyUpdater keyUpdater = option.updater;
            // key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            // Each option's own updater decides how its key bytes and value enter the digest.
            keyUpdater.update(option.keyBytes, value, digest);
            index++;
        }
    }

    public final Object getValue(Option option) {
        IndexedArrayMap map = this.values;
        // A value set explicitly, even null, wins; otherwise the option's default is returned.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
