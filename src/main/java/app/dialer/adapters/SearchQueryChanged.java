/*
 * Payload that describes a search query change from oldQuery to newQuery and is used for partial
 * row updates; ContactsAdapter reads only newQuery from it. equals and hashCode both use the two
 * queries, so equal payloads hash alike.
 */
package app.dialer.adapters;

import app.bridge.AppLog;
import app.payloads.ListPayload;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryChanged extends ListPayload {
    public final String oldQuery;
    public final String newQuery;

    public SearchQueryChanged(String oldQuery, String newQuery) {
        super();
        Intrinsics.checkNotNullParameter(oldQuery, "oldQuery");
        Intrinsics.checkNotNullParameter(newQuery, "newQuery");
        this.oldQuery = oldQuery;
        this.newQuery = newQuery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchQueryChanged)) {
            return false;
        }
        SearchQueryChanged searchQueryChanged = (SearchQueryChanged) obj;
        String oldQuery = searchQueryChanged.oldQuery;
        if (!Intrinsics.areEqual(this.oldQuery, oldQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newQuery, searchQueryChanged.newQuery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two hashes are combined with a multiplier of 31. When oldQuery is "", its hash is 0,
        // so the result is just the hash of newQuery.
        return newQuery.hashCode() + (this.oldQuery.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchQueryChanged(oldQuery=");
        sb.append(oldQuery);
        sb.append(", newQuery=");
        // AppLog.appendAndClose receives the builder, newQuery and ')' to complete the text.
        return AppLog.appendAndClose(sb, newQuery, ')');
    }
}
