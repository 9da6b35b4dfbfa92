package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

/**
 * Number callback for DialerActivity. Both kinds call placeCall with the given string. They differ
 * only in the name passed to N6.i_2.f.
 */
public final class DialerNumberCallback extends N6.j_2 implements M6.l_2 {

    public final DialerActivity activity;
    public final int kind;

    public DialerNumberCallback(DialerActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int callbackKind = kind;
        String str = (String) obj;
        DialerActivity dialerActivity = this.activity;
        switch (callbackKind) {
            case 0:
                N6.i_2.f("it", str);
                DialerActivity.placeCall(dialerActivity, str);
                return A6.m_2.a;
            default:
                N6.i_2.f("number", str);
                DialerActivity.placeCall(dialerActivity, str);
                return A6.m_2.a;
        }
    }
}
