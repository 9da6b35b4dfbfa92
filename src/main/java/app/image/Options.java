/*
 * Glide Key that holds a map from Option to chosen value. It feeds its entries into disk cache
 * keys, answers value lookups with the option's default as a fallback, and compares and hashes by
 * the map's contents.
 */
package app.image;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;

public final class Options implements Key {

    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Each entry's updater gets the key bytes, the stored value and the digest, in map index
        // order.
        int index = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (index >= map.size()) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            KeyUpdater keyUpdater = option.updater;
            // key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, digest);
            index++;
        }
    }

    public final Object getValue(Option option) {
        SimpleArrayMap map = this.values;
        // containsKey runs first so that an option explicitly set to null returns null rather than
        // the option's default.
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
