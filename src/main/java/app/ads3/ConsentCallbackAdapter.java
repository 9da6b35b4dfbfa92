/*
 * Passes the consent form's dismiss callback, with the FormError it receives, on to
 * OnConsentGatheringCompleteListener.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentCallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    public final OnConsentGatheringCompleteListener listener;

    public ConsentCallbackAdapter(OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError data) {
        OnConsentGatheringCompleteListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        // UMP passes null here when the form closed without error, so the listener must accept
        // null.
        listener.onConsentGathered(data);
    }
}
