/*
 * Wraps one WebsiteData as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData;

import kotlin.jvm.internal.Intrinsics;

public final class WebsiteItem extends ContactDetailItem {
    public final WebsiteData website;

    public WebsiteItem(WebsiteData websiteData) {
        this.website = websiteData;
    }

    /**
     * Equal only to another WebsiteItem whose website is equal by WebsiteData.equals. hashCode
     * uses the website's hash and throws if it is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebsiteItem)) {
            return false;
        }
        WebsiteItem websiteItem = (WebsiteItem) other;
        if (Intrinsics.areEqual(this.website, websiteItem.website)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.website.hashCode();
    }

    public String toString() {
        return "WebsiteItem(website=" + this.website + ")";
    }
}
