package app.dialer;

import android.util.Log;

import app.ads3.AdManager;
import app.ads3.AdsManager;
import app.dialer.dialogs.ContactDialog;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * Mode 0 handles a permission result map. Any other mode handles a back press.
 */
public final class ContactDetailsBackHandler extends N6.j_2 implements M6.l_2 {
    public final int mode;
    public final ContactDetailsActivity $activity;

    public ContactDetailsBackHandler(ContactDetailsActivity contactDetailsActivity, int mode) {
        super(1);
        this.mode = mode;
        this.$activity = contactDetailsActivity;
    }

    @Override
    public final Object invoke(Object o) {
        A6.m_2 unit = A6.m_2.a;
        switch (mode) {
            case 0: {
                Map map = (Map) o;
                N6.i_2.f("resultMap", map);
                // An empty map counts as granted. Any false value shows the permission dialog and
                // skips the reload.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue())) {
                            ContactDetailsActivity.showPermissionDialog($activity);
                            return unit;
                        }
                    }
                }
                // With a null contactId nothing is reloaded.
                String contactId = $activity.contactId;
                if (contactId != null) {
                    $activity.getViewModel().loadContact(contactId);
                }
                return unit;
            }
            default:
                N6.i_2.f("$this$addCallback", (c.q_2) o);
                // an ad is offered after several back presses
                if (AdsManager.retryCount >= 3) {
                    if (ContactDetailsActivity.isAdDue()) {
                        // The counter resets before either ad path. If neither ad can be shown,
                        // the count restarts from 0 and the activity still finishes.
                        AdsManager.retryCount = 0;
                        if (AdManager.interstitialAd != null) {
                            Log.e("ContactDetailsActivity", "initListeners: inter");
                            AdsManager.showInterstitialAd($activity, new ContactDetailsAdCallback($activity, 2));
                            // Returns without calling finish(), so the activity stays open while
                            // the ad is shown.
                            return unit;
                        }
                        Log.e("ContactDetailsActivity", "initListeners: native");
                        if (AdsManager.canShowNativeAd($activity)) {
                            // Set before the dialog is built, so code that checks isAdShowing
                            // skips starting a second ad.
                            AdsManager.isAdShowing = true;
                            new ContactDialog($activity, new ContactDetailsNativeAdCallback($activity, 2));
                            return unit;
                        }
                    } else {
                        AdsManager.retryCount++;
                    }
                } else {
                    AdsManager.retryCount++;
                }

                $activity.finish();
                return unit;
        }
    }
}
