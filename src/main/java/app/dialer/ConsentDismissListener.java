package app.dialer;

import android.util.Log;

import consent.ConsentError;
import consent.FormDismissedListener;

public final class ConsentDismissListener implements FormDismissedListener {
    @Override
    public final void onConsentFormDismissed(ConsentError error) {
        // A dismissal without an error stays silent. Only a non-null error gets logged.
        if (error != null) {
            Log.e("SettingsActivity", "onConsentFormDismissed: " + error.message);
        }
    }
}
