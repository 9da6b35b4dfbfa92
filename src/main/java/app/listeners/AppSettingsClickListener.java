package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button listener that sends the user to this app's page in the system settings, where a
 * permission denied for good can be granted. Kind 1 is the blocked-numbers screen.
 */
public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public AppSettingsClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CallUtils.openAppSettings(this.activity);
                return;
        }
    }
}
