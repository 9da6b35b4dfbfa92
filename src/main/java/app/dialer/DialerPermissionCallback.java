/*
 * Callback for placing a call from the contact details screen, with two modes. Mode 0 takes a
 * permission result map and places the call to the stored source only if no permission was denied.
 * Other modes take a Boolean saying whether the app is the default dialer. Success in either mode
 * ends in CallUtils.placeCall; otherwise the user sees the permission dialog or a toast instead.
 */
package app.dialer;

import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialerPermissionCallback extends Lambda implements Function1 {
    public final int mode;
    public final ContactDetailsActivity $activity;
    public final String $source;

    public DialerPermissionCallback(ContactDetailsActivity contactDetailsActivity, String str, int mode) {
        super(1);
        this.mode = mode;
        this.$activity = contactDetailsActivity;
        this.$source = str;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0: {
                Map map = (Map) o;
                Intrinsics.checkNotNullParameter(map, "resultMap");
                // An empty result map places the call straight away, exactly as if every
                // permission were granted.
                if (map.isEmpty()) {
                    CallUtils.placeCall(this.$activity, this.$source);
                    return Unit.INSTANCE;
                }
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // one of the requested permissions was denied
                    if (!((Boolean) entry.getValue())) {
                        // The scan stops at the first false entry, so the call is not placed.
                        ContactDetailsActivity.showPermissionDialog(this.$activity);
                        return Unit.INSTANCE;
                    }
                }
                // Reached only when every entry in the map was true.
                CallUtils.placeCall(this.$activity, this.$source);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws if the emitted value is null or not a Boolean.
                boolean isDefaultDialer = (Boolean) o;
                if (isDefaultDialer) {
                    CallUtils.placeCall(this.$activity, this.$source);
                } else {
                    CallUtils.showToast(this.$activity, "Please set as default dialer to proceed");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
