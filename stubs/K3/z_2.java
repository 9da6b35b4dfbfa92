// Placeholder for an internal part of the User Messaging Platform (its device checks) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package K3;

import android.content.Context;

public final class z_2 {
    public static boolean c() {
        throw new UnsupportedOperationException();
    }

    public static String a(Context context) {
        throw new UnsupportedOperationException();
    }
}
