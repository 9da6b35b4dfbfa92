/*
 * Wraps one RelatedPerson as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.RelatedPerson;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedPersonItem extends ContactDetailItem {
    public final RelatedPerson relation;

    public RelatedPersonItem(RelatedPerson relatedPerson) {
        this.relation = relatedPerson;
    }

    /**
     * Matches only another RelatedPersonItem, comparing the wrapped relations with
     * RelatedPerson.equals, which also handles null. hashCode calls the relation directly and
     * throws if it is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelatedPersonItem)) {
            return false;
        }
        RelatedPersonItem relatedPersonItem = (RelatedPersonItem) other;
        if (Intrinsics.areEqual(this.relation, relatedPersonItem.relation)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.relation.hashCode();
    }

    public String toString() {
        return "RelatedPersonItem(relation=" + this.relation + ")";
    }
}
