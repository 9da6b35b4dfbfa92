/*
 * Wraps a list of topics and compares lists regardless of order.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicList {

    public final List topics;

    public TopicList(List list) {
        Intrinsics.checkNotNullParameter(list, "topics");
        this.topics = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        List list = this.topics;
        // Sizes are compared first and then the contents as sets, so order is ignored. For
        // example, [a, a, b] and [a, b, b] count as equal.
        if (list.size() != ((TopicList) obj).topics.size()) {
            return false;
        }
        return Intrinsics.areEqual(new HashSet((Collection) list), new HashSet((Collection) ((TopicList) obj).topics));
    }

    @Override
    public final int hashCode() {
        // Hashing the set keeps the hash consistent with the set-based equals.
        return Objects.hash(new HashSet((Collection) this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
