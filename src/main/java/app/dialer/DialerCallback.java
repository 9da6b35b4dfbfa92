/*
 * Callback for the dialer screen that either places a call to the held number or tells the user
 * why it cannot. The kind field chooses between two input shapes. Kind 0 takes a map whose Boolean
 * values are checked, and any other kind takes a Boolean that decides between calling and a toast
 * about the default dialer. When a call goes out, it goes through CallUtils.placeCall, and in the
 * Boolean path the activity's bottom sheet is closed afterwards if it is showing.
 */
package app.dialer;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

import java.util.Iterator;
import java.util.Map;

import app.listeners.AppSettingsClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.contacts2.CallUtils;

public final class DialerCallback extends Lambda implements Function1 {
    /**
     * 0 selects the map-checking branch, and every other value selects the Boolean branch.
     */
    public final int kind;
    public final DialerActivity activity;
    public final String number;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Context context = this.activity;
                String str = this.number;
                boolean showSimDialog = false;
                // Example: {a=true, b=false} stops at the false entry and shows the dialog, while
                // an empty map or a map with only true values places the call directly.
                Map resultMap = (Map) o;
                Intrinsics.checkNotNullParameter(resultMap, "resultMap");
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
                    // No call is placed in this branch. The dialog only asks the user to pick,
                    // with OK handing the activity to AppSettingsClickListener with code 3.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.please_select_simcard));
                    builder.setPositiveButton(context.getString(R.string.ok), new AppSettingsClickListener(this.activity, 3));
                    builder.setNegativeButton(context.getString(R.string.cancel), new DismissDialogClickListener(2));
                    builder.show();
                }
                break;
            default:
                if (((Boolean) o).booleanValue()) {
                    CallUtils.placeCall(this.activity, this.number);
                    // The call is placed before the sheet is checked, so a bottomSheetDialog that
                    // was never assigned throws only after placeCall has returned.
                    Dialog dialog = this.activity.bottomSheetDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    } else if (dialog.isShowing()) {
                        DialerActivity dialerActivity2 = this.activity;
                        Dialog dialog2 = dialerActivity2.bottomSheetDialog;
                        if (dialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                        dialog2.dismiss();
                        break;
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT, and no call is attempted on this path.
                    Toast.makeText(this.activity, "Please set as default dialer to proceed", 0).show();
                    break;
                }
                break;
        }
        return unit;
    }

    public DialerCallback(DialerActivity dialerActivity, String str, int i) {
        super(1);
        this.kind = i;
        this.activity = dialerActivity;
        this.number = str;
    }
}
