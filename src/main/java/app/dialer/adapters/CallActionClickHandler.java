/*
 * Click callback for the call and message buttons of a CallButtonsViewHolder: action 0 starts a
 * call and any other action sends an SMS. Both go through the adapter's listener cast to
 * AppBridge. The number is read from the holder's numberText at click time, so it always matches
 * what the row currently shows.
 */
package app.dialer.adapters;

import android.view.View;
import android.widget.TextView;

import app.bridge2.AppBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallActionClickHandler extends Lambda implements Function1 {
    public final int action;
    public final MixedListAdapter host;
    public final CallButtonsViewHolder holder;

    public CallActionClickHandler(MixedListAdapter mixedListAdapter, CallButtonsViewHolder callButtonsViewHolder, int i) {
        // Arity 1: invoke receives the clicked View.
        super(1);
        this.action = i;
        this.host = mixedListAdapter;
        this.holder = callButtonsViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((AppBridge) this.host.listener).startCall(((TextView) this.holder.binding.numberText).getText().toString());
                return Unit.INSTANCE;
            }
            default: {
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                ((AppBridge) this.host.listener).sendSms(((TextView) this.holder.binding.numberText).getText().toString());
                return Unit.INSTANCE;
            }
        }
    }
}
