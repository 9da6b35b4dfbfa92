/*
 * Success state of UiResult that holds the loaded data. Equality and hashing go through the data's
 * own equals and hashCode.
 */
package app.contacts2;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Представляет успешный результат операции.
 *
 * @param data полученные данные.
 */
public final class UiSuccess extends UiResult {

    public final Object data;

    /**
     * The constructor accepts only an ArrayList, although the field is typed Object. A null data
     * hashes to 0 and equals only another success whose data is also null.
     */
    public UiSuccess(ArrayList data) {
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UiSuccess)) {
            return false;
        } else {
            UiSuccess that = (UiSuccess)other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Object value = this.data;
        int result = value == null ? 0 : value.hashCode();
        return result;
    }

    public String toString() {
        Object value = this.data;
        return "Success(data=" + value + ')';
    }
}
