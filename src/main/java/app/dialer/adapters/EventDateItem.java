/*
 * Wraps one EventDate as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate;

import kotlin.jvm.internal.Intrinsics;

public final class EventDateItem extends ContactDetailItem {
    public final EventDate event;

    public EventDateItem(EventDate eventDate) {
        this.event = eventDate;
    }

    /**
     * Matches only another EventDateItem whose event is equal by EventDate.equals. hashCode uses
     * the same event and throws if it is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventDateItem)) {
            return false;
        }
        EventDateItem eventDateItem = (EventDateItem) other;
        if (Intrinsics.areEqual(this.event, eventDateItem.event)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.event.hashCode();
    }

    public String toString() {
        return "EventDateItem(event=" + this.event + ")";
    }
}
