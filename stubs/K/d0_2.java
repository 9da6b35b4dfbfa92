// Placeholder for an internal part of AndroidX Core (view insets dispatch) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package K;

import android.view.View;

public final class d0_2 {
    public static H0_2 j(View view, H0_2 insets) {
        throw new UnsupportedOperationException();
    }

    public static H0_2 b(View view, H0_2 insets) {
        throw new UnsupportedOperationException();
    }
}
