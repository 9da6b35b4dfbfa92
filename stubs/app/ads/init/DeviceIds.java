// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 0, the consent-info update; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

import android.app.Application;

public final class DeviceIds {
    public static String hashedId(Application application) {
        throw new UnsupportedOperationException();
    }
}
