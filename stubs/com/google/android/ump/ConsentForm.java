// Stand-in for com.google.android.ump.ConsentForm of the User Messaging Platform (consent) SDK, because that SDK
// can't be had here.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
