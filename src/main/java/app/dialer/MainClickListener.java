/*
 * Click handler for the main screen, with index choosing the action. Indices 0 and 1 both open
 * search, and 2 starts DialerActivity. Any other value asks the activity's AppUpdateManager to
 * complete a downloaded flexible update.
 */
package app.dialer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Set at construction, and every value above 2 falls into the update branch.
     */
    public final int index;

    public MainClickListener(NewMainActivity NewMainActivity, int i) {
        this.index = i;
        this.activity = NewMainActivity;
    }

    public final NewMainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        NewMainActivity NewMainActivity = this.activity;
        switch (i) {
            case 0:
                boolean z = NewMainActivity.flag;
                // Each branch checks that the captured activity is non-null before using it.
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.openSearch();
                return;
            case 1:
                boolean z2 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.openSearch();
                return;
            case 2:
                boolean z3 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.startActivity(new Intent(NewMainActivity, DialerActivity.class));
                return;
            default:
                boolean z4 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                // If the activity has no AppUpdateManager, the click does nothing.
                AppUpdateManager appUpdateManager = NewMainActivity.appUpdateManager;
                if (appUpdateManager != null) {
                    // completeUpdate asks Play Core to install the downloaded update, which
                    // restarts the app.
                    appUpdateManager.completeUpdate();
                    return;
                }
                return;
        }
    }
}
