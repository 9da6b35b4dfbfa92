/*
 * Dismisses a dialog when posted after a delay, catching and logging any exception from dismiss so
 * it does not escape the Handler callback. The kind only picks the log message: 0 for the main
 * interstitial path, 1 through AppLog, and any other value for the plain interstitial path.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.util.Log;

import app.bridge.AppLog;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissTask(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // dismiss can throw if the dialog's window is no longer attached, for example when
                // its activity has finished in the meantime.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("GAds2", "showMainInterstitial: " + e.getMessage());
                }
                return;
            case 1:
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    AppLog.w(e, new StringBuilder("showInterstitial: "), "GAds2");
                }
                return;
            default:
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("GAds2", "showInterstitial: " + e.getMessage());
                }
                return;
        }
    }
}
