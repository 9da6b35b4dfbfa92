/*
 * Places a call to a number through one of two phone accounts offered in a bottom sheet, then
 * closes the sheet. Each instance is built for one row, and handleIndex says which account that
 * row stands for. onClick picks the handle, passes the number, handle, telecom manager and context
 * to CallUtils.placeCallWithAccount, and dismisses the dialog after the call request.
 */
package app.contacts2;

import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class CallAccountClickListener implements View.OnClickListener {
    public final int handleIndex;
    public final Context context;
    public final BottomSheetDialog bottomSheet;
    public final TelecomManager telecomManager;
    public final String phoneNumber;
    public final List handles;

    public CallAccountClickListener(String str, List list, TelecomManager telecomManager, Context context, BottomSheetDialog bottomSheetDialog, int handleIndex) {

        this.handleIndex = handleIndex;
        this.phoneNumber = str;
        this.handles = list;
        this.telecomManager = telecomManager;
        this.context = context;
        this.bottomSheet = bottomSheetDialog;
    }
    @Override
    public final void onClick(View view) {

        String str = phoneNumber;
        List list = handles;
        TelecomManager telecomManager = this.telecomManager;
        Context context = this.context;
        AppCompatDialog dialog = bottomSheet;

        PhoneAccountHandle phoneAccountHandle;
        // Index 0 takes the first handle and any other value takes the second, so handles must
        // hold at least two entries whenever handleIndex is not 0.
        switch (handleIndex) {
            case 0:
                phoneAccountHandle = (PhoneAccountHandle) list.get(0);
                break;
            default:
                phoneAccountHandle = (PhoneAccountHandle) list.get(1);
                break;
        }
        CallUtils.placeCallWithAccount(str, phoneAccountHandle, telecomManager, context);
        dialog.dismiss();
    }

}
