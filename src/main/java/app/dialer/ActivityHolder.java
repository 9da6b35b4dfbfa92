/*
 * Listens for Play Core install-state updates of a flexible in-app update and, through the held
 * main activity, shows the install prompt once the download has finished.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class ActivityHolder implements InstallStateUpdatedListener {
    public final NewMainActivity activity;

    public ActivityHolder(NewMainActivity NewMainActivity) {
        this.activity = NewMainActivity;
    }

    /** Once the flexible update has downloaded, offers to install it (NewMainActivity.showSnackBar). */
    @Override
    public final void onStateUpdate(InstallState state) {
        // Every other status, such as pending, downloading, installing or failed, is ignored, so
        // the prompt appears only after a completed download.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            NewMainActivity.Companion.showSnackBar(this.activity);
        }
    }
}
