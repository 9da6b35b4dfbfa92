package com.zentarel.phonecontacts.call.dialer.activities;

import lazy.LazyHolder;

import app.binding.BindingFactory;

import app.bridge.AppLog;

import app.support.MultiTypeHolder;

import listeners.DialogActionListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.d_2;

import com.zentarel.phonecontacts.call.dialer.R;

import app.dialer.DismissDialogClickListener;
import app.dialer.LocalizedBaseActivity;
import app.dialer.SettingsClickHandler;
import app.dialer.SettingsItemClickListener;

import host.ComponentHost;

import databinding.ActivitySettingsBinding;

import app.contacts2.CallUtils;

import app.ads3.AdManager;
import app.ads3.AdsManager;

import adconfig.AdSizeInfo;

import dialogs.AlertDialogBuilder;

public final class SettingsActivity extends LocalizedBaseActivity {
    public final LazyHolder binding = new LazyHolder(new BindingFactory(this, 11));

    public MultiTypeHolder adHelper;
    public boolean isBusy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivitySettingsBinding) binding.getValue()).root);
        isBusy = false;

        adHelper = new MultiTypeHolder((ComponentHost) this);

        ActivitySettingsBinding ui = (ActivitySettingsBinding) binding.getValue();
        ui.settingsRow0.setOnClickListener(new SettingsItemClickListener(this,0));
        ui.settingsRow1.setOnClickListener(new SettingsItemClickListener(this,1));
        ui.settingsRow2.setOnClickListener(new SettingsItemClickListener(this,2));
        ui.settingsRow3.setOnClickListener(new SettingsItemClickListener(this,3));
        ui.settingsRow4.setOnClickListener(new SettingsItemClickListener(this,4));
        ui.settingsRow5.setOnClickListener(new SettingsItemClickListener(this,5));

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

        ui.versionText.setText("1.10");

        com.bumptech.glide.e_2.b(a(), new SettingsClickHandler(this,12));
    }

    public static final void showConfirmDialog(SettingsActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        String message = activity.getString(R.string.existing_changes_going_to_lose);
        ((d_2) builder.params).f = message;
        builder.setPositiveButton(activity.getString(R.string.continue_), new DialogActionListener(activity, 6));
        builder.setNegativeButton(activity.getString(R.string.cancel), new DismissDialogClickListener(7));
        builder.show();

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            FrameLayout bannerAd = ((ActivitySettingsBinding) binding.getValue()).bannerContainer;
            AdsManager.showBanner(SettingsActivity.this, "SettingsActivity",bannerAd);
            AdSizeInfo adSizeInfo = AdManager.interstitialAd;
            AdManager.resumeAdView("SettingsActivity");
        } catch (Exception e) {
            AppLog.logError(e, new StringBuilder("onResume: "), "SettingsActivity");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdSizeInfo adSizeInfo = AdManager.interstitialAd;
        AdManager.pauseAdView("SettingsActivity");
    }

}
