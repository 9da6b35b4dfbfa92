/*
 * Logs the error message when the consent form is dismissed with an error; a null error means a
 * normal dismissal and is ignored.
 */
package app.dialer;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.e("SettingsActivity", "onConsentFormDismissed: " + error.getMessage());
        }
    }
}
