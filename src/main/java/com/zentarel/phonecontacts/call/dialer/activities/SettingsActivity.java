/*
 * Builds the settings screen: onCreate shows the lazily made binding, gives each row and link a
 * listener object that carries a numeric action code, sets the version label and registers a back
 * callback. onResume and onPause start and pause this screen's banner through the ad managers
 * under the tag "SettingsActivity". Any exception from that work in onResume is logged, not
 * thrown. showConfirmDialog is a static helper that builds a continue/cancel dialog warning that
 * existing changes will be lost.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;

import app.bridge.AppLog;

import app.support.MultiTypeHolder;

import app.listeners.AppSettingsClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.zentarel.phonecontacts.call.dialer.R;

import app.dialer.DismissDialogClickListener;
import app.dialer.LocalizedBaseActivity;
import app.dialer.SettingsClickHandler;
import app.dialer.SettingsItemClickListener;

import androidx.activity.result.ActivityResultCaller;

import databinding.ActivitySettingsBinding;

import app.contacts2.CallUtils;

import app.ads3.AdManager;
import app.ads3.AdsManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class SettingsActivity extends LocalizedBaseActivity {
    /** Static field that R8 left as a read in the screen's listeners; it is never changed. */
    public static final int defaultIndex = 0;
    /**
     * BindingFactory with selector 11 builds the binding on the first getValue(), and every later
     * read returns that same instance. onCreate reads it first, before setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 11));

    /**
     * Null until onCreate creates it with this activity as the ActivityResultCaller.
     */
    public MultiTypeHolder adHelper;
    /**
     * Reset to false on every onCreate.
     */
    public boolean isBusy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivitySettingsBinding) binding.getValue()).root);
        isBusy = false;

        adHelper = new MultiTypeHolder((ActivityResultCaller) this);

        ActivitySettingsBinding ui = (ActivitySettingsBinding) binding.getValue();
        // Rows 0 to 7 share SettingsItemClickListener and differ only by the index passed in, so
        // each index must stay paired with its row.
        ui.settingsRow0.setOnClickListener(new SettingsItemClickListener(this,0));
        ui.settingsRow1.setOnClickListener(new SettingsItemClickListener(this,1));
        ui.settingsRow2.setOnClickListener(new SettingsItemClickListener(this,2));
        ui.settingsRow3.setOnClickListener(new SettingsItemClickListener(this,3));
        ui.settingsRow4.setOnClickListener(new SettingsItemClickListener(this,4));
        ui.settingsRow5.setOnClickListener(new SettingsItemClickListener(this,5));

        // The name-order row and the links below go through CallUtils.setDebouncedClickListener
        // with SettingsClickHandler codes 11, 1 and 5 to 10, not a plain listener.
        CallUtils.setDebouncedClickListener(ui.nameOrderLL, new SettingsClickHandler(this,11));

        ui.settingsRow6.setOnClickListener(new SettingsItemClickListener(this,6));
        ui.settingsRow7.setOnClickListener(new SettingsItemClickListener(this,7));

        CallUtils.setDebouncedClickListener(ui.llImportContacts, new SettingsClickHandler(this,1));
        CallUtils.setDebouncedClickListener(ui.llExportContacts, new SettingsClickHandler(this,5));
        CallUtils.setDebouncedClickListener(ui.llRateUs, new SettingsClickHandler(this,6));
        CallUtils.setDebouncedClickListener(ui.llPrivacySettings, new SettingsClickHandler(this,7));
        CallUtils.setDebouncedClickListener(ui.llShareApp, new SettingsClickHandler(this,8));
        CallUtils.setDebouncedClickListener(ui.llPrivacy, new SettingsClickHandler(this,9));
        CallUtils.setDebouncedClickListener(ui.ivBack,new SettingsClickHandler(this,10));

        // The version label is a fixed literal and is not read from the installed package.
        ui.versionText.setText("1.10");

        // Code 12 handles system back. With no lifecycle owner, the callback is enabled from the
        // start and stays on the dispatcher rather than following the activity's lifecycle.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new SettingsClickHandler(this,12));
    }

    public static final void showConfirmDialog(SettingsActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = activity.getString(R.string.existing_changes_going_to_lose);
        builder.setMessage(message);
        // Continue runs AppSettingsClickListener with code 6, and cancel runs
        // DismissDialogClickListener with code 7.
        builder.setPositiveButton(activity.getString(R.string.continue_), new AppSettingsClickListener(activity, 6));
        builder.setNegativeButton(activity.getString(R.string.cancel), new DismissDialogClickListener(7));
        builder.show();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ad errors are caught and logged with an "onResume: " prefix, so a failing banner does
        // not end the screen on return.
        try {
            FrameLayout bannerAd = ((ActivitySettingsBinding) binding.getValue()).bannerContainer;
            AdsManager.showBanner(SettingsActivity.this, "SettingsActivity",bannerAd);
            InterstitialAd adSizeInfo = AdManager.interstitialAd;
            AdManager.resumeAdView("SettingsActivity");
        } catch (Exception e) {
            AppLog.logError(e, new StringBuilder("onResume: "), "SettingsActivity");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        InterstitialAd adSizeInfo = AdManager.interstitialAd;
        // Pauses the ad view under the same tag that onResume resumes, so the two tag strings must
        // match.
        AdManager.pauseAdView("SettingsActivity");
    }

}
