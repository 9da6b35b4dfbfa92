/*
 * Click handler for SpeedContactSelectionActivity. Kind 0 closes the screen, and every other kind
 * launches the activity's contactPicker with the CallUtils.contactPermissions array as its input.
 */
package app.dialer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;

public final class SpeedContactClickListener implements View.OnClickListener {
    /**
     * 0 means close; any other value means launch contactPicker.
     */
    public final int kind;
    public final SpeedContactSelectionActivity activity;

    public SpeedContactClickListener(SpeedContactSelectionActivity speedContactSelectionActivity, int kind) {
        this.kind = kind;
        this.activity = speedContactSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedContactSelectionActivity speedContactSelectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultIndex = SpeedContactSelectionActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(speedContactSelectionActivity, "this$0");
                speedContactSelectionActivity.finish();
                return;
            default:
                int defaultIndex2 = SpeedContactSelectionActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(speedContactSelectionActivity, "this$0");
                String[] permissions = CallUtils.contactPermissions;
                // Nothing happens here after launch; any follow-up comes through whatever callback
                // contactPicker was registered with.
                speedContactSelectionActivity.contactPicker.launch(permissions);
                return;
        }
    }
}
