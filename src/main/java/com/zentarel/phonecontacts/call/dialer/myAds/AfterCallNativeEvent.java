/*
 * Carries one Boolean loaded flag, which may be null; @Keep keeps the class through code
 * shrinking.
 */
package com.zentarel.phonecontacts.call.dialer.myAds;

import androidx.annotation.Keep;

@Keep
public class AfterCallNativeEvent {
    private Boolean isLoaded;

    public AfterCallNativeEvent(Boolean bool) {
        this.isLoaded = bool;
    }

    public Boolean getIsLoaded() {
        return this.isLoaded;
    }
}
