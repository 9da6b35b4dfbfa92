/*
 * Header entry for an account list holding a title and a see-all flag; equals and hashCode both
 * use the two fields.
 */
package app.dialer.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends AccountListItem {
    public final boolean seeAll;
    public final String title;

    public HeaderItem(String str) {
        this.title = str;
        // This constructor is the only way to build a HeaderItem, so seeAll is always true.
        this.seeAll = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        return Intrinsics.areEqual(this.title, headerItem.title) && this.seeAll == headerItem.seeAll;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the title's hash plus the flag's hash, matching the two fields
        // equals compares.
        return Boolean.hashCode(this.seeAll) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeaderItem(title=" + this.title + ", isSeeAll=" + this.seeAll + ")";
    }
}
