package app.dialer;

import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * Callback whose action depends on mode: 0 reads a permission result map, and any other value
 * reads a Boolean default-dialer result.
 */
public final class DialerPermissionCallback extends N6.j_2 implements M6.l_2 {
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
                N6.i_2.f("resultMap", map);
                // An empty result map counts as fully granted and places the call.
                if (map.isEmpty()) {
                    CallUtils.placeCall(this.$activity, this.$source);
                    return A6.m_2.a;
                }
                // The call is placed only if every value is true. The first false value shows the
                // permission dialog instead.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // one of the requested permissions was denied
                    if (!((Boolean) entry.getValue())) {
                        ContactDetailsActivity.showPermissionDialog(this.$activity);
                        return A6.m_2.a;
                    }
                }
                CallUtils.placeCall(this.$activity, this.$source);
                return A6.m_2.a;
            }
            default: {
                // A null value here throws on unboxing.
                boolean isDefaultDialer = (Boolean) o;
                if (isDefaultDialer) {
                    CallUtils.placeCall(this.$activity, this.$source);
                } else {
                    CallUtils.showToast(this.$activity, "Please set as default dialer to proceed");
                }
                return A6.m_2.a;
            }
        }
    }
}
