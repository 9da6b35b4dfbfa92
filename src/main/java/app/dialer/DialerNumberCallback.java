/*
 * Adapts DialerActivity.placeCall to a one-argument Kotlin function: the argument is cast to
 * String, checked non-null, and passed with the activity to placeCall, returning Unit.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialerNumberCallback extends Lambda implements Function1 {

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
        // Both kinds place the call the same way; the kind only changes the parameter name
        // reported when the string is null ("it" for 0, "number" for any other value).
        switch (callbackKind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                DialerActivity.placeCall(dialerActivity, str);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(str, "number");
                DialerActivity.placeCall(dialerActivity, str);
                return Unit.INSTANCE;
        }
    }
}
