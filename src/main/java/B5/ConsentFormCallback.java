package B5;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads3.ConsentCallbackAdapter;
import app.ads3.OnConsentGatheringCompleteListener;

/**
 * Success listener of the consent information update that ConsentManager.gatherConsent requests
 * (kind 9): it loads and shows the consent form when one is required, and the form's dismissal
 * reaches the gathering listener through ConsentCallbackAdapter.
 */
public final class ConsentFormCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;
    public final OnConsentGatheringCompleteListener listener;

    public ConsentFormCallback(int kind, Activity activity, OnConsentGatheringCompleteListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentCallbackAdapter(this.listener));
    }
}
