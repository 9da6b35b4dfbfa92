/*
 * Runs a three-page onboarding pager. onCreate inflates the layout, checks that every required
 * child view exists, builds the binding, and wires up the pager, page indicator, next and skip
 * buttons, and back handling. goToNextPage advances one page at a time. Past the last page it
 * calls completeIntro, which writes two onboarding flags into the shared CallUtils.preferences and
 * opens NewMainActivity. The binding field is the state every method shares, and it stays null
 * until onCreate has built it, so all other methods depend on onCreate having run first.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import app.ads3.AdManager;
import app.ads3.AdsManager;
import app.callbacks.CallbackLambda;
import androidx.core.content.ContextCompat;
import dialer.IntroClickListener;
import app.dialer.IntroPageListener;
import dialer.IntroPagerAdapter;
import app.dialer.LocalizedBaseActivity;
import app.ads.init.ActivityMergeContactNumberBinding;
import app.contacts2.CallUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import androidx.activity.OnBackPressedDispatcherKt;
import com.zhpan.indicator.IndicatorView;

public final class IntroActivity extends LocalizedBaseActivity {
    /**
     * Index of the first pager page; ViewPager positions count from zero.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * One layout resource ID per intro page. In this class only the array's length is read: it is
     * the page count for the end-of-intro check in goToNextPage and for the indicator's dot count.
     */
    public final Integer[] pageLayouts = {Integer.valueOf(2131558611), Integer.valueOf(2131558612), Integer.valueOf(2131558613)};
    /**
     * Created with the field initialisers, so the same listener object already exists when
     * onCreate registers it on the pager.
     */
    public final IntroPageListener pageChangeListener = new IntroPageListener(this);
    /**
     * Holds the views found in onCreate and is null before then. Each read goes through the Kotlin
     * intrinsic check, which throws UninitializedPropertyAccessException naming "binding".
     */
    public ActivityMergeContactNumberBinding binding;


    /**
     * Moves the pager forward one page, or finishes the intro when it is already on the last page.
     * With three pages: on page 1 the next item is 2, which is below 3, so the pager moves to page
     * 2. On page 2 the next item is 3, which is not below 3, so completeIntro runs instead.
     */
    public final void goToNextPage() {
        ActivityMergeContactNumberBinding b = this.binding;
        ActivityMergeContactNumberBinding activityMergeContactNumberBinding = null;
        // Throws if this is called before onCreate built the binding; the null assignment that
        // follows is never reached because the intrinsic always throws.
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        int nextItem = ((ViewPager) b.viewPager).getCurrentItem() + 1;
        if (nextItem < this.pageLayouts.length) {
            ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = this.binding;
            if (activityMergeContactNumberBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityMergeContactNumberBinding = activityMergeContactNumberBinding2;
            }
            ((ViewPager) activityMergeContactNumberBinding.viewPager).setCurrentItem(nextItem);
            // Returning here keeps completeIntro from running while a further page exists.
            return;
        }
        completeIntro();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the root can be handed to setContentView
        // below as the whole screen.
        View inflate = getLayoutInflater().inflate(2131558439, null, false);
        // i always holds the ID currently being looked up, so if any lookup returns null, the
        // exception at the end names exactly that view's resource.
        int i = 2131361826;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131361826);
        if (viewPager != null) {
            i = 2131361916;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361916);
            if (frameLayout != null) {
                i = 2131362120;
                // The guideline must exist in the layout, but it is not passed to the binding.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362120);
                if (guideline != null) {
                    i = 2131362233;
                    IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(inflate, 2131362233);
                    if (indicatorView != null) {
                        i = 2131362271;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362271);
                        if (textView != null) {
                            i = 2131362287;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362287);
                            if (linearLayout != null) {
                                i = 2131362786;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362786);
                                if (textView2 != null) {
                                    i = 2131362787;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362787);
                                    if (textView3 != null) {
                                        i = 2131362825;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362825);
                                        if (textView4 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // The binding is built only once every required view
                                            // has been found; a missing view skips straight to the
                                            // exception instead.
                                            this.binding = new ActivityMergeContactNumberBinding(constraintLayout, viewPager, frameLayout, indicatorView, textView, linearLayout, textView2, textView3, textView4);
                                            setContentView(constraintLayout);
                                            // The adapter gets the activity and is attached to the
                                            // pager before the page-change listener and indicator
                                            // are configured.
                                            IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(this);
                                            ActivityMergeContactNumberBinding b2 = this.binding;
                                            if (b2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b2 = null;
                                            }
                                            ((ViewPager) b2.viewPager).setAdapter(introPagerAdapter);
                                            ActivityMergeContactNumberBinding b3 = this.binding;
                                            if (b3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b3 = null;
                                            }
                                            TextView textView5 = (TextView) b3.tvIntroMainText;
                                            Intrinsics.checkNotNullExpressionValue(textView5, "tvIntroMainText");
                                            // Unlike the title and button text set below, the main
                                            // text is not set directly.
                                            // CallUtils.highlightSubstring styles it from two
                                            // string resources; the check before it throws with
                                            // the field name if the view were null.
                                            CallUtils.highlightSubstring(this, textView5, 2131886265, 2131886262);

                                            ActivityMergeContactNumberBinding b4 = this.binding;
                                            if (b4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b4 = null;
                                            }
                                            ((TextView) b4.tvTitle).setText(getString(2131886268));
                                            ActivityMergeContactNumberBinding b5 = this.binding;
                                            if (b5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b5 = null;
                                            }
                                            ((TextView) b5.nextButton).setText(getString(2131886394));
                                            ActivityMergeContactNumberBinding b6 = this.binding;
                                            if (b6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b6 = null;
                                            }
                                            ((TextView) b6.nextButton).setBackgroundTintList(null);
                                            ActivityMergeContactNumberBinding b7 = this.binding;
                                            if (b7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b7 = null;
                                            }
                                            int i2 = ContextCompat.getColor(this, 2131100275);
                                            ((TextView) b7.nextButton).setTextColor(i2);
                                            ActivityMergeContactNumberBinding b8 = this.binding;
                                            if (b8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b8 = null;
                                            }
                                            ((ViewPager) b8.viewPager).addOnPageChangeListener(this.pageChangeListener);
                                            ActivityMergeContactNumberBinding b9 = this.binding;
                                            if (b9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b9 = null;
                                            }
                                            IndicatorView indicator = (IndicatorView) b9.indicator;
                                            indicator.setSlideMode(3);
                                            indicator.setIndicatorStyle(0);
                                            // The indicator shows as many positions as there are
                                            // intro pages; notifyDataChanged makes it apply the
                                            // slide mode, style and page size set just before.
                                            indicator.setPageSize(this.pageLayouts.length);
                                            indicator.notifyDataChanged();
                                            ActivityMergeContactNumberBinding b10 = this.binding;
                                            if (b10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b10 = null;
                                            }
                                            ((TextView) b10.nextButton).setOnClickListener(new IntroClickListener(this, 0));
                                            ActivityMergeContactNumberBinding b11 = this.binding;
                                            if (b11 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                b11 = null;
                                            }
                                            ((TextView) b11.tvSkip).setOnClickListener(new IntroClickListener(this, 1));
                                            // An enabled callback with no lifecycle owner is added
                                            // to the back dispatcher, so back presses go to
                                            // CallbackLambda with selector 9 instead of the
                                            // default back behaviour.
                                            OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new CallbackLambda(this, 9));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; the resource name of the ID in i goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the ad view registered under the "default" key, the same key that onResume shows
        // and resumes.
        AdManager.pauseAdView("default");
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityMergeContactNumberBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        // onResume always follows onCreate, so the binding is set here. The banner goes into the
        // container that onCreate found.
        FrameLayout bannerContainer = (FrameLayout) b.bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
        // The banner is shown into the container before the ad view is resumed, and this happens
        // on every resume, not only the first.
        AdsManager.showBanner(this, "default", bannerContainer);
        AdManager.resumeAdView("default");
    }

    public final void completeIntro() {

        // Reads the preferences that MyApplication.onCreate stores in CallUtils.preferences. If
        // that assignment never happened, the intrinsic throws before any flag is written.
        SharedPreferences preferences = CallUtils.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            preferences = null;
        }
        // Each of the two edits is applied separately. apply updates the in-memory preferences at
        // once and writes to disk asynchronously, so code in the next activity already sees both
        // values.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isFirstTimeLaunch", false);
        edit.apply();
        SharedPreferences preferences2 = CallUtils.preferences;
        if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            preferences2 = null;
        }
        SharedPreferences.Editor edit2 = preferences2.edit();
        edit2.putBoolean("isIntroLaunched", true);
        edit2.apply();
        // The main screen is started only after both flags have been applied.
        startActivity(new Intent(this, NewMainActivity.class));
    }

}
