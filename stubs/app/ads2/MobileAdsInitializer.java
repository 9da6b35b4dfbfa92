// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/InitCallbackStub.java and InitRunnable.java names
// (the SDK initialisation callback; nothing constructs either); only the members it names, so that it compiles; nothing runs it.
package app.ads2;

import android.content.Context;

import java.util.List;

public class MobileAdsInitializer {
    public final Object initLock = new Object();
    public final Object contextLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public List pending;

    public static void handleStatuses(List statuses) {
        throw new UnsupportedOperationException();
    }

    public void initialize(Context context) {
        throw new UnsupportedOperationException();
    }
}
