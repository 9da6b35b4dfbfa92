// Placeholder for an internal part of AndroidX Emoji2 (a spannable wrapper) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package a0;

import android.text.Spannable;

public final class y_2 {
    public y_2(Spannable spannable) {
    }

    public void setSpan(Object what, int start, int end, int flags) {
        throw new UnsupportedOperationException();
    }
}
