/*
 * Progress outcome in the ResultState family. It gives the current count, the total and a
 * remaining-time text, and equality covers all three fields.
 */
package app.calls.jobs;

import app.bridge.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends ResultState {
    public final int current;
    public final String remainingTime;
    public final int total;

    public LoadingState(int current, int total, String str) {
        super();
        // remainingTime is checked for null at construction, so hashCode and toString can use it
        // directly.
        Intrinsics.checkNotNullParameter(str, "remainingTime");
        this.current = current;
        this.total = total;
        this.remainingTime = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return this.current == loadingState.current && this.total == loadingState.total && Intrinsics.areEqual(this.remainingTime, loadingState.remainingTime);
    }

    @Override
    public final int hashCode() {
        // Multiplies current's hash by 31, combines it with total through AppLog.combineHash and
        // adds the hash of the text. It uses the same three fields as equals, so equal states get
        // equal hashes.
        return this.remainingTime.hashCode() + AppLog.combineHash(this.total, Integer.hashCode(this.current) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(current=");
        sb.append(this.current);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", remainingTime=");
        return AppLog.appendAndClose(sb, this.remainingTime, ')');
    }
}
