/*
 * Holds two V9 values, first and second, in final fields that only the constructor sets.
 */
package ads.click;

import com.google.android.gms.internal.ads.V9;

public final class AdPair {

    public final V9 first;
    public final V9 second;

    public AdPair(V9 first, V9 second) {
        this.first = first;
        this.second = second;
    }
}
