/*
 * Lets the user choose a light, dark or system-following theme. onCreate inflates the layout,
 * checks each required view and throws naming the first one missing. It then checks the radio
 * button that matches AppCompatDelegate's current default night mode. The saved "currentAppTheme"
 * value is kept in an IntRef that the radio-group listener and the apply button's listener both
 * receive. The screen also shows a large native ad in its container.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import app.ads.init.ActivityMergeContactNumberBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.ViewClickDispatcher;
import app.dialer.LocalizedBaseActivity;
import app.dialer.ThemeSortingRadioListener;

import app.reminder.DialogClickListener;

import androidx.activity.OnBackPressedDispatcherKt;

import app.callbacks.CallbackLambda;

import app.contacts2.CallUtils;

import app.ads3.AdSize;
import app.ads3.AdsManager;

public final class ThemeSetActivity extends LocalizedBaseActivity {
    /**
     * Assigned in onCreate only after every required view has been found. Later code reads the
     * theme views from it.
     */
    public ActivityMergeContactNumberBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final RadioButton selectedRadioButton;
        super.onCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(2131558448, null, false);
        // missingId moves to each view ID before its lookup, so the exception at the end names the
        // first view that is absent.
        int missingId = 2131362037;
        View headerView = ViewBindings.findChildViewById(rootView, 2131362037);
        if (headerView != null) {
            missingId = 2131362161;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362161);
            if (backButton != null) {
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                missingId = 2131362445;
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362445);
                if (adFrame != null) {
                    missingId = 2131362535;
                    RadioButton darkButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131362535);
                    if (darkButton != null) {
                        missingId = 2131362536;
                        RadioButton systemButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131362536);
                        if (systemButton != null) {
                            missingId = 2131362537;
                            RadioButton lightButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131362537);
                            if (lightButton != null) {
                                missingId = 2131362554;
                                RadioGroup themeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131362554);
                                if (themeGroup != null) {
                                    missingId = 2131362823;
                                    TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, 2131362823);
                                    if (applyText != null) {
                                        binding = new ActivityMergeContactNumberBinding(contentLayout,headerView, backButton, adFrame, darkButton, systemButton, lightButton, themeGroup, applyText);
                                        this.setContentView(contentLayout);
                                        // An IntRef gives the listener objects below one mutable
                                        // int that lives on after onCreate returns, which a plain
                                        // local int could not do.
                                        final Ref.IntRef currentTheme = new Ref.IntRef();
                                        SharedPreferences prefs = CallUtils.preferences;
                                        if (prefs != null) {
                                            // Defaults to 1 when no theme has been saved.
                                            currentTheme.element = prefs.getInt("currentAppTheme", 1);
                                            // The first check comes from the night mode in effect,
                                            // not from the saved value. 1 is MODE_NIGHT_NO and
                                            // selects light, 2 is MODE_NIGHT_YES and selects dark,
                                            // and any other mode, such as follow-system, selects
                                            // the system button.
                                            int nightMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
                                            if (nightMode == 1) {
                                                selectedRadioButton = (RadioButton) this.binding.lightThemeButton;
                                            } else if (nightMode == 2) {
                                                selectedRadioButton = (RadioButton) this.binding.darkThemeButton;
                                            } else {
                                                selectedRadioButton = (RadioButton) this.binding.systemThemeButton;
                                            }

                                            // The button is checked before the change listener is
                                            // attached, so this first selection is not delivered
                                            // to that listener.
                                            selectedRadioButton.setChecked(true);
                                            // The back image uses DialogClickListener with code 4.
                                            DialogClickListener backClick = new DialogClickListener(this, 4);
                                            ((ImageView)this.binding.ivBack).setOnClickListener(backClick);
                                            ThemeSortingRadioListener themeListener;
                                            // ThemeSortingRadioListener receives the same
                                            // currentTheme reference, with code 0.
                                            themeListener = new ThemeSortingRadioListener(currentTheme, 0);
                                            ((RadioGroup)this.binding.themeRadioGroup).setOnCheckedChangeListener(themeListener);

                                            // ViewClickDispatcher with code 2 gets currentTheme
                                            // and this activity for the apply action.
                                            ViewClickDispatcher applyClick = new ViewClickDispatcher(2, currentTheme, this);
                                            ((TextView)this.binding.applyText).setOnClickListener(applyClick);
                                            // System back goes through CallbackLambda with code
                                            // 15, registered with no lifecycle owner and enabled
                                            // from the start.
                                            OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new CallbackLambda(this, 15));

                                            FrameLayout nativeContainer = (FrameLayout) this.binding.nativeContainer;
                                            // The native ad uses the Google native unit from the
                                            // loaded ads response and this screen's tag. Its
                                            // container is known to exist because of the view
                                            // checks above.
                                            AdsManager.showNativeAd(this,nativeContainer, AdSize.LARGE_NATIVE,AdsManager.loadAdsResponse().getGoogleNative(),"ThemeSetActivity",null);

                                            return;
                                        }

                                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
