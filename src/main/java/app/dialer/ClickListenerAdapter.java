/*
 * Adapts a Kotlin no-argument lambda to a View click listener. Kinds 0, 1, 2 and any other all do
 * the same thing: they invoke the stored function once per click and ignore the clicked view.
 */
package app.dialer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final Function0 clickListener;

    public ClickListenerAdapter(Lambda listener, int kind) {
        this.kind = kind;
        // The passed Lambda must also be a Function0, otherwise this cast throws
        // ClassCastException at construction.
        this.clickListener = (Function0) listener;
    }

    @Override
    public final void onClick(View view) {
        Function0 clickListener = this.clickListener;
        switch (this.kind) {
            case 0:
                int initialState = CallScreenActivity.STATE_INITIAL;
                // The function is checked for null before it is invoked.
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return;
            case 1:
                int callState = CallScreenActivity.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return;
        }
    }
}
