/*
 * Receives the outcome of consent gathering, with the form error if there was one.
 */
package app.ads3;

import com.google.android.ump.FormError;

public interface OnConsentGatheringCompleteListener {
    void onConsentGathered(FormError data);
}
