/*
 * Wraps the User Messaging Platform consent information for one context and requests a consent
 * status update for an activity. getInstance returns the shared instance obtained through
 * AdsManager. gatherConsent sends the update request and reports its outcome to the caller's
 * OnConsentGatheringCompleteListener through the success and failure listeners it builds.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentDebugSettings;
import B5.ConsentFormCallback;
import results.DateChangeAdapter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public final class ConsentManager {

    public static final AdsManager Companion = AdsManager.INSTANCE;
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // The ConsentInformation is fetched once per instance and kept for every later request.
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
    }

    /** The process-wide instance (the first caller's context is used). */
    public static ConsentManager getInstance(Context context) {
        return AdsManager.getAdsHelper(context);
    }

    public final void gatherConsent(Activity activity, OnConsentGatheringCompleteListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(activity);
        String deviceId = "TEST-DEVICE-HASHED-ID";
        // The hashed device id is added to the builder before build.
        builder.addTestDeviceHashedId(deviceId);
        builder.build();
        ConsentRequestParameters.Builder base = new ConsentRequestParameters.Builder();
        // Requests are sent as not tagged for users under the age of consent.
        base.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = base.build();
        // In requestConsentInfoUpdate this object is the success listener, run once the consent
        // information has been refreshed.
        ConsentFormCallback formCallback = new ConsentFormCallback(9, activity, callback);
        // This object is the failure listener, run if the update request fails.
        DateChangeAdapter dateAdapter = new DateChangeAdapter(callback, 28);
        // The callback is reached through both formCallback and dateAdapter.
        this.consentInformation.requestConsentInfoUpdate(activity, params, formCallback, dateAdapter);
    }
}
