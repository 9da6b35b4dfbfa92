/*
 * One lambda class serves two callbacks of the contact details screen, chosen by mode. Mode 0
 * handles a permission result map and reloads the contact only if no entry was denied, showing the
 * permission dialog at the first denial. Any other mode handles a back press registered through
 * addCallback. It uses the shared AdsManager.retryCount counter to choose between an interstitial,
 * an ad dialog, or simply finishing.
 */
package app.dialer;

import android.util.Log;

import app.ads3.AdManager;
import app.ads3.AdsManager;
import app.dialer.dialogs.ContactDialog;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.activity.OnBackPressedCallback;

public final class ContactDetailsBackHandler extends Lambda implements Function1 {
    public final int mode;
    public final ContactDetailsActivity $activity;

    public ContactDetailsBackHandler(ContactDetailsActivity contactDetailsActivity, int mode) {
        super(1);
        this.mode = mode;
        this.$activity = contactDetailsActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Map map = (Map) o;
                Intrinsics.checkNotNullParameter(map, "resultMap");
                // An empty map counts as all granted and falls through to the reload.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Each value is unboxed as a Boolean; a single false stops the scan, and
                        // the reload is skipped.
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue())) {
                            ContactDetailsActivity.showPermissionDialog($activity);
                            return unit;
                        }
                    }
                }
                String contactId = $activity.contactId;
                if (contactId != null) {
                    $activity.getViewModel().loadContact(contactId);
                }
                return unit;
            }
            default:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                // an ad is offered after several back presses
                if (AdsManager.retryCount >= 3) {
                    // Example, starting from a count of 0: the first three presses only increment
                    // and finish. The fourth press, at a count of 3, checks isAdDue; if that is
                    // false, the count keeps climbing and the screen still finishes.
                    if (ContactDetailsActivity.isAdDue()) {
                        // The counter resets whenever an ad is due, even if neither ad path below
                        // ends up showing anything.
                        AdsManager.retryCount = 0;
                        if (AdManager.interstitialAd != null) {
                            Log.e("ContactDetailsActivity", "initListeners: inter");
                            // Returns without calling finish here.
                            AdsManager.showBackInterstitial($activity, new ContactDetailsResultHandler($activity, 2));
                            return unit;
                        }
                        Log.e("ContactDetailsActivity", "initListeners: native");
                        if (AdsManager.isNetworkAvailable($activity)) {
                            // Sets the shared adsChecked flag, which the import screen reads
                            // before offering its own interstitial.
                            AdsManager.adsChecked = true;
                            new ContactDialog($activity, new ContactDetailsBinder($activity, 2));
                            return unit;
                        }
                    } else {
                        AdsManager.retryCount++;
                    }
                } else {
                    AdsManager.retryCount++;
                }

                // Reached when no ad path returned early: fewer than three presses, no ad due, or
                // an ad due with no interstitial loaded and no network.
                $activity.finish();
                return unit;
        }
    }
}
