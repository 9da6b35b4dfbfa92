/*
 * Shows the after-call screen: the number, call type and duration arrive as intent extras, the
 * number is matched against contacts to pick a photo, initials or a default avatar, and a
 * ViewPager2 with tabs is filled by CallerInfoPagerAdapter. onCreate runs initViews, which copies
 * the extras into fields, before setupContent, which reads those fields, so that order is
 * required; onResume repeats the pair while the first page shows. A native ad fills adContainer on
 * create, and a sticky NativeAdEvent keyed "afterCall", received between onStart and onStop,
 * reshows it or falls back to a rectangle banner.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo;

import transforms.DefaultSettingsTransform;

import runnables.DelayedRunnable;

import callbacks.ActivityCallbacks;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.contacts2.CallUtils;
import app.ads3.AdSize;
import app.ads3.AdsManager;

import com.bumptech.glide.Glide;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;
import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import callerscreen.BaseCallActivity;
import callerscreen.CallerInfoPagerAdapter;
import callerscreen.CallerInfoRunnable;
import callerscreen.ClickActionListener;
import callerscreen.PageChangeListener;


import contacts.ContactLookup;

import models.ContactInfo;

import textutil.StringBuilderFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CallerInfoActivity extends BaseCallActivity implements ActivityCallbacks {
    public FrameLayout adContainer;
    public String callDuration;
    /**
     * callType, contactName, phoneNumber and contactId start empty so setupContent and the pager
     * adapter get non-null strings when no contact matches.
     */
    public String callType = "";
    public String contactName = "";
    public String phoneNumber = "";
    public String contactId = "";

    public ShapeableImageView avatarImage;
    public RelativeLayout actionLayout;
    public SharedPreferences sharedPreferences;

    /**
     * Static reference to the latest screen, set in onCreate; see onDestroy for when it is
     * cleared.
     */
    public static CallerInfoActivity instance;
    public ImageView backButton;

    public TextView durationText;
    public TextView callTypeText;
    public ImageView callTypeIcon;
    public ImageView photoImage;
    public ImageView defaultAvatarIcon;
    public TextView unknownLabel;
    public TextView initialsText;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public boolean timerStarted;
    /**
     * Kept as a single instance so setupContent can unregister it before registering it again,
     * which stops a rerun from adding the same callback twice.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();
    /**
     * Held so a rerun of setupContent can detach the previous mediator before binding a new one to
     * the same tabs and pager.
     */
    private TabLayoutMediator tabMediator;

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558433);
        String savedLanguageCode = CallUtils.getSavedLanguageCode();
        // A null code means no language was saved, so the locale is left as it is.
        if (savedLanguageCode != null) {
            CallUtils.setAppLanguage(this, savedLanguageCode);
        }
        getWindow().setStatusBarColor(getResources().getColor(2131099838));

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        boolean incomingCall = PhoneStateReceiver.incomingCall;

        instance = this;
        sharedPreferences = getSharedPreferences(getPackageName(), 0);

        // initViews must run first: it binds the view fields and copies the intent extras that
        // setupContent reads.
        initViews();
        setupContent();

        // The first ad attempt needs a network; without one, adContainer is filled only when a
        // NativeAdEvent arrives.
        if (AdsManager.isNetworkAvailable(this)) {
            AdsManager.showNativeAd(this, adContainer, AdSize.AFTER_CALL_NATIVE, AdsManager.loadAdsResponse().getGoogleNativeAfterCall(), "afterCall", null);
        }
    }

    /**
     * Binds the view fields and copies the call details from the launching intent; onResume calls
     * it again, so the fields are overwritten each time.
     */
    public final void initViews() {
        TextView callDate = findViewById(2131362356);
        this.backButton = findViewById(2131362306);

        this.durationText = findViewById(2131362360);
        this.callTypeText = findViewById(2131362353);
        this.callTypeIcon = findViewById(2131362307);
        this.photoImage = findViewById(2131362308);
        this.defaultAvatarIcon = findViewById(2131362322);
        this.unknownLabel = findViewById(2131362355);
        this.initialsText = findViewById(2131362361);
        this.avatarImage = findViewById(2131362300);
        this.actionLayout = findViewById(2131362343);
        LinearLayout layout = findViewById(2131362328);

        this.viewPager = findViewById(2131362364);
        this.tabLayout = findViewById(2131362352);

        adContainer = findViewById(2131362445);
        if (getIntent() != null) {
            Intent intent = getIntent();
            intent.getLongExtra("StartTime", 0L);
            // String.valueOf turns a missing extra into the text "null", which is why the checks
            // here and in setupContent compare against "null" as well as empty; duration and
            // CallType are read the same way.
            this.phoneNumber = String.valueOf(intent.getStringExtra("mobile_number"));
            this.callDuration = String.valueOf(intent.getStringExtra("duration"));
            if (phoneNumber.equals("null") || phoneNumber.isEmpty()) {
                // With no number, CallerInfoRunnable(this, 0) runs one second later on this
                // thread's handler.
                Handler handler = new Handler();
                handler.postDelayed(new CallerInfoRunnable(this, 0), 1000);
            }
            callType = String.valueOf(getIntent().getStringExtra("CallType"));
            if (!timerStarted) {
                try {
                    this.timerStarted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the main activity, then finishes this one even if starting it threw.
     */
    public final void goToMain() {
        try {
            Intent mainIntent = new Intent(this, NewMainActivity.class);
            startActivity(mainIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdsManager.appOpenAdShown = true;
        goToMain();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdsManager.appOpenAdShown = true;
        // Compares identity so that destroying an older screen does not clear a newer one that
        // already replaced instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Fills the avatar, pager, tabs, call type and duration from the fields initViews set; it can
     * run several times, which is why it detaches the old mediator and unregisters the page
     * callback before adding new ones.
     */
    public final void setupContent() {
        this.backButton.setOnClickListener(new ClickActionListener(this, 0));

        String numberToCheck = this.phoneNumber;
        HashMap cache = ContactLookup.contactCache;

        // A number counts as present only if it is non-null, not the text "null" and not blank
        // after trimming; otherwise the avatar views keep their current visibility, and
        // contactName and contactId keep their current values.
        boolean exist = numberToCheck != null && !numberToCheck.trim().equals("null") && numberToCheck.trim().length() > 0;
        String name = "";
        if (exist) {
            // With no matching contact, only the default avatar icon is shown.
            if (ContactLookup.lookupContact(this, this.phoneNumber) == null) {
                defaultAvatarIcon.setVisibility(View.VISIBLE);
                initialsText.setVisibility(View.GONE);
                photoImage.setVisibility(View.GONE);
                unknownLabel.setVisibility(View.GONE);
            } else {
                ContactInfo contactInfo = ContactLookup.lookupContact(this, this.phoneNumber);
                String displayName = contactInfo.displayName;
                if (displayName == null) {
                    displayName = "";
                }
                this.contactName = displayName;
                String idStr = String.valueOf(contactInfo.id);
                this.contactId = idStr;

                defaultAvatarIcon.setVisibility(View.GONE);
                unknownLabel.setVisibility(View.GONE);
                photoImage.setVisibility(View.GONE);

                String photoUri = contactInfo.photoUri;
                // Without a photo URI the initials are shown; with one, Glide loads the photo into
                // photoImage.
                if (photoUri == null || photoUri.length() == 0) {
                    initialsText.setVisibility(View.VISIBLE);
                    photoImage.setVisibility(View.GONE);
                    TextView textView = this.initialsText;
                    String fullName = this.contactName;
                    // A one-word name gives its first character unchanged, so "alice" gives "a". A
                    // name with spaces gives the first letters of at most two parts, uppercased:
                    // "john ronald smith" splits into three parts, min is 2, and the result is
                    // "JR".
                    if (!fullName.contains(" ")) {
                        name = fullName.isEmpty() ? "" : String.valueOf(fullName.charAt(0));
                    } else {
                        String[] split = fullName.split(" ");
                        int min = split.length > 0 && split.length > 2 ? 2 : split.length;
                        if (split.length > 0) {
                            for (int i = 0; i < min; i++) {
                                // Empty parts from repeated spaces are skipped but still count
                                // toward the two-part limit, so "Ann  Lee" splits into "Ann", "",
                                // "Lee" and yields only "A".
                                if (split[i].length() > 0) {
                                    StringBuilder initialsBuilder = StringBuilderFactory.create(name);
                                    initialsBuilder.append(split[i].charAt(0));
                                    name = initialsBuilder.toString();
                                }
                            }
                            name = name.toUpperCase();
                        }
                    }
                    textView.setText(name);
                } else {
                    photoImage.setVisibility(View.VISIBLE);
                    initialsText.setVisibility(View.GONE);
                    Glide.get(this).getRequestManagerRetriever().get(this).load(contactInfo.photoUri).into(this.photoImage);
                }
            }
        }

        String pagerNumber = this.phoneNumber;
        String pagerName = this.contactName;
        String pagerId = this.contactId;
        CallerInfoPagerAdapter callerInfoPagerAdapter = new CallerInfoPagerAdapter(this);
        callerInfoPagerAdapter.phoneNumber = pagerNumber;
        callerInfoPagerAdapter.host = this;
        callerInfoPagerAdapter.callback = this;
        // This repeats the missing-number test from initViews; in that case DelayedRunnable, with
        // the adapter, this screen and 15, runs one second later.
        if (pagerNumber.equals("null") || callerInfoPagerAdapter.phoneNumber.isEmpty()) {
            new Handler().postDelayed(new DelayedRunnable(callerInfoPagerAdapter, this, 15, false), 1000);
        }
        callerInfoPagerAdapter.contactName = pagerName;
        callerInfoPagerAdapter.contactId = pagerId;
        this.viewPager.setAdapter(callerInfoPagerAdapter);
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        this.viewPager.registerOnPageChangeCallback(this.pageChangeListener);

        TabLayout tabs = this.tabLayout;
        ViewPager2 pager = this.viewPager;
        DefaultSettingsTransform defaultSettingsTransform = new DefaultSettingsTransform(25);
        if (this.tabMediator != null) {
            this.tabMediator.detach();
        }
        this.tabMediator = new TabLayoutMediator(tabs, pager, defaultSettingsTransform);
        this.tabMediator.attach();
        // Syncs the tab indicator to the current page, with zero offset, after the mediator is
        // rebuilt.
        tabs.setScrollPosition(pager.getCurrentItem(), 0.0f, true);
        this.viewPager.post(new CallerInfoRunnable(this, 1));

        this.avatarImage.setOnClickListener(new ClickActionListener(this, 1));
        this.actionLayout.setOnClickListener(new ClickActionListener(this, 2));

        // These three strings match the call types PhoneStateReceiver puts in the CallType extra;
        // any other value, including "null", leaves the text and icon as the layout defines them.
        if (this.callType.equals("Incoming")) {
            callTypeText.setText(getString(2131886258));
            callTypeIcon.setImageResource(2131231010);
        } else if (this.callType.equals("Outgoing")) {
            callTypeText.setText(getString(2131886421));
            callTypeIcon.setImageResource(2131231008);
        } else if (this.callType.equals("Missed Call")) {
            callTypeText.setText(getString(2131886323));
            callTypeIcon.setImageResource(2131231009);
        }

        String durationValue = this.callDuration;
        // A missing duration extra is shown as 00:00.
        if (durationValue == null || durationValue.equals("null")) {
            this.durationText.setText("00:00");
        } else {
            this.durationText.setText(this.callDuration);
        }
    }

    /**
     * Because delivery is sticky, an event posted before onStart registers this screen is still
     * received once it registers; MAIN mode runs this on the UI thread, where views must be
     * changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNativeAdEvent(NativeAdEvent nativeAdEvent) {
        if (nativeAdEvent.getUniqueKey().equals("afterCall")) {
            if (nativeAdEvent.isLoaded()) {
                AdsManager.showNativeAd(this, adContainer, AdSize.AFTER_CALL_NATIVE, AdsManager.loadAdsResponse().getGoogleNativeAfterCall(), "afterCall", null);
            } else {
                AdsManager.showRectangleBanner(this, "AfterCallMR", adContainer, AdsManager.loadAdsResponse().getAfterCallBanner());
            }
        } else {
            adContainer.removeAllViews();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewPager2 pager = this.viewPager;
        // Rebuilds only while the first page shows; since onResume also follows onCreate, the
        // first display runs initViews and setupContent twice.
        if (pager != null && pager.getCurrentItem() == 0) {
            initViews();
            setupContent();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so ad events reach the screen only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
