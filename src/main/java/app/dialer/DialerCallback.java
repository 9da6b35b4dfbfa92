package app.dialer;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

import java.util.Iterator;
import java.util.Map;

import dialogs.DialogActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.contacts2.CallUtils;

/**
 * kind 0 receives a map of SIM account availability before dialing. Any other kind receives
 * whether the app may place the call as the default dialer.
 */
public final class DialerCallback extends Lambda implements Function1 {
    public final int kind;
    public final DialerActivity activity;
    public final String number;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                Context context = this.activity;
                String str = this.number;
                boolean showSimDialog = false;
                Map resultMap = (Map) o;
                Intrinsics.f("resultMap", resultMap);
                // An empty map counts as all accounts available, so the call is placed directly.
                if (!resultMap.isEmpty()) {
                    // Any SIM account that is not available asks the user to pick a SIM card
                    Iterator it = resultMap.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            showSimDialog = true;
                            break;
                        }
                    }
                }
                if (!showSimDialog) {
                    CallUtils.placeCall(context, str);
                } else {
                    // In this branch the call is not placed. The dialog only asks for a SIM, and
                    // its OK and Cancel buttons go to their listeners.
                    D1.a_2 builder = new D1.a_2(context);
                    ((androidx.appcompat.app.d_2) builder.F).f = context.getString(R.string.please_select_simcard);
                    builder.n(context.getString(R.string.ok), new DialogActionListener(context, 3));
                    builder.m(context.getString(R.string.cancel), new DismissDialogClickListener(2));
                    builder.o();
                }
                break;
            default:
                // True places the call, then closes the bottom sheet if it is showing.
                if (((Boolean) o).booleanValue()) {
                    CallUtils.placeCall(this.activity, this.number);
                    Dialog dialog = this.activity.bottomSheetDialog;
                    // If bottomSheetDialog was never assigned, Intrinsics.m throws instead of
                    // returning.
                    if (dialog == null) {
                        Intrinsics.m("bottomSheetDialog");
                        throw null;
                    } else if (dialog.isShowing()) {
                        DialerActivity dialerActivity2 = this.activity;
                        Dialog dialog2 = dialerActivity2.bottomSheetDialog;
                        if (dialog2 == null) {
                            Intrinsics.m("bottomSheetDialog");
                            throw null;
                        }
                        dialog2.dismiss();
                        break;
                    }
                } else {
                    // False only shows a toast and places no call.
                    Toast.makeText(this.activity, "Please set as default dialer to proceed", 0).show();
                    break;
                }
                break;
        }
        return unit;
    }

    public DialerCallback(DialerActivity dialerActivity, String str, int i) {
        this.kind = i;
        this.activity = dialerActivity;
        this.number = str;
        super(1);
    }
}
