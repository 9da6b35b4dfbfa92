/*
 * Four constructors each build a different dialog from their own layout: a contact sort-order
 * picker, an after-call prompt, an import-progress display and a full-screen native ad. Each one
 * checks its required views in turn and, if one is missing, throws a NullPointerException naming
 * it. The binding field holds whatever that constructor stored: the passed n_2 object, a
 * CallWorker, or a FullScreenNativeBinding. updateProgress and DialogButtonListener cast binding
 * to CallWorker, so they only fit instances whose constructor stored one. The sort picker and the
 * ad dialog show themselves, while the other two wait for the caller to call show().
 */
package app.dialer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads3.AdSize;
import app.ads3.AdsManager;
import app.ads3.OnDismissCallback;
import app.callbacks.CallbackLambda;
import app.contacts2.CallUtils;
import app.databinding.CallWorker;
import app.dialer.LocalizedBaseActivity;
import app.dialer.ThemeSortingRadioListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import support.FullScreenNativeBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.google.android.gms.ads.internal.overlay.n_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ContactDialog extends Dialog {
    /**
     * Holds a different object per constructor; each reader must cast it to the type its
     * constructor stored.
     */
    public final Object binding;

    /**
     * Shows at once. It pre-checks the radio button matching CallUtils.getSortingPreference() and
     * then passes later changes to a ThemeSortingRadioListener.
     */
    public ContactDialog(Context context, n_2 binding) {
        super(context);
        this.binding = binding;
        View rootView = getLayoutInflater().inflate(R.layout.dialog_filter_option, null, false);
        // i starts at the header ID; each else branch below overwrites it with the ID of the view
        // that was missing.
        int i = R.id.headerTitleTv;
        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.headerTitleTv)) != null) {
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroup);
            if (radioGroup != null) {
                RadioButton nameAsc = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_name_asc);
                if (nameAsc != null) {
                    RadioButton nameDesc = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_name_desc);
                    if (nameDesc != null) {
                        RadioButton altAsc = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_alt_name_asc);
                        if (altAsc != null) {
                            RadioButton altDesc = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_alt_name_desc);
                            if (altDesc != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                setContentView(relativeLayout);

                                // The saved preference pairs a sort column ("display_name" or
                                // "display_name_alt") with a direction ("ASC" or "DESC"); for
                                // example, ("display_name_alt", "DESC") checks altDesc. Any other
                                // pair leaves all four buttons unchecked.
                                if (Intrinsics.areEqual(CallUtils.getSortingPreference().getFirst(), "display_name") && Intrinsics.areEqual(CallUtils.getSortingPreference().getSecond(), "ASC")) {
                                    nameAsc.setChecked(true);
                                } else if (Intrinsics.areEqual(CallUtils.getSortingPreference().getFirst(), "display_name") && Intrinsics.areEqual(CallUtils.getSortingPreference().getSecond(), "DESC")) {
                                    nameDesc.setChecked(true);
                                } else if (Intrinsics.areEqual(CallUtils.getSortingPreference().getFirst(), "display_name_alt") && Intrinsics.areEqual(CallUtils.getSortingPreference().getSecond(), "ASC")) {
                                    altAsc.setChecked(true);
                                } else if (Intrinsics.areEqual(CallUtils.getSortingPreference().getFirst(), "display_name_alt") && Intrinsics.areEqual(CallUtils.getSortingPreference().getSecond(), "DESC")) {
                                    altDesc.setChecked(true);
                                }
                                // The change listener is attached after the initial check, so
                                // restoring the saved choice does not fire it; only a later change
                                // does.
                                radioGroup.setOnCheckedChangeListener(new ThemeSortingRadioListener(this, 1));

                                Window window = getWindow();
                                if (window != null) {
                                    // Wraps content in both directions and centres it; unlike the
                                    // other dialogs here, this one adds no dim flag.
                                    window.setLayout(-2, -2);
                                    window.setGravity(17); // Gravity.CENTER
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                show();
                                return;
                            }
                            i = R.id.rb_alt_name_desc;
                        } else {
                            i = R.id.rb_alt_name_asc;
                        }
                    } else {
                        i = R.id.rb_name_desc;
                    }
                } else {
                    i = R.id.rb_name_asc;
                }
            } else {
                i = R.id.radioGroup;
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This constructor does not show the dialog, so the caller must call show(). An outside tap
     * does not close it, leaving the two buttons wired below as the way out.
     */
    public ContactDialog(NewMainActivity owner) {
        super(owner);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_aftercall_action, null, false);
        int i = R.id.afterCallIcon;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.afterCallIcon)) != null) {
            i = R.id.afterCallSwitch;
            ImageView afterCallSwitch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.afterCallSwitch);
            if (afterCallSwitch != null) {
                i = R.id.closeBtn;
                ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeBtn);
                if (closeBtn != null) {
                    i = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        i = R.id.minimizeStatusLl;
                        LinearLayout minimizeStatusLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.minimizeStatusLl);
                        if (minimizeStatusLl != null) {
                            i = R.id.minimizeStatusTv;
                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.minimizeStatusTv)) != null) {
                                i = R.id.titleTv;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv)) != null) {
                                    FrameLayout frameLayout = (FrameLayout) rootView;
                                    // The CallWorker keeps the switch icon, close button, divider
                                    // and minimize row, so DialogButtonListener can later swap the
                                    // icon through binding.
                                    this.binding = new CallWorker(frameLayout, afterCallSwitch, closeBtn, divider, minimizeStatusLl);
                                    setContentView(frameLayout);
                                    setCanceledOnTouchOutside(false);
                                    Window window = getWindow();
                                    if (window != null) {
                                        // -1 makes the window match the screen width, while the
                                        // height wraps the content.
                                        window.setLayout(-1, -2);
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                        window.setGravity(17);
                                    }

                                    // The icon reflects the stored "isAfterCallActive" flag and
                                    // reads as off when that flag was never stored.
                                    afterCallSwitch.setImageResource(CallUtils.getPreferences().getBoolean("isAfterCallActive", false)
                                            ? R.drawable.ic_after_call_on : R.drawable.ic_after_call_off);
                                    // Action 0 turns the after-call feature on and dismisses;
                                    // action 1 only dismisses, as coded in DialogButtonListener.
                                    minimizeStatusLl.setOnClickListener(new DialogButtonListener(this, 0));
                                    closeBtn.setOnClickListener(new DialogButtonListener(this, 1));

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Import-progress dialog. It is not shown here and cannot be closed by an outside tap, so the
     * caller shows it, feeds it through updateProgress and dismisses it when done.
     */
    public ContactDialog(AppCompatActivity context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_import_contacts, null, false);
        int i = R.id.progressCount;
        CircularProgressIndicator progressCount = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressCount);
        if (progressCount != null) {
            i = R.id.textTotal;
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textTotal)) != null) {
                i = R.id.textViewImporting;
                TextView textViewImporting = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewImporting);
                if (textViewImporting != null) {
                    i = R.id.textViewInfo;
                    TextView textViewInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewInfo);
                    if (textViewInfo != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        // updateProgress later reads the progress indicator and the two text views
                        // back out of this CallWorker.
                        this.binding = new CallWorker(constraintLayout, progressCount, textViewImporting, textViewInfo, 3);
                        setContentView(constraintLayout);
                        setCanceledOnTouchOutside(false);
                        Window window = getWindow();
                        if (window != null) {
                            window.setLayout(-2, -2);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            window.setGravity(17);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            window.getAttributes().dimAmount = 0.5f;
                        }
                        return;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Full-screen native ad dialog, shown immediately. The onDismiss function is wrapped in an
     * OnDismissCallback and registered as the dialog's dismiss listener.
     */
    public ContactDialog(LocalizedBaseActivity activity, Function0 onDismiss) {
        super(activity);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_full_screen_native, null, false);
        int i = R.id.closeIv;
        ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIv);
        if (closeIv != null) {
            i = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdContainer);
            if (nativeAdContainer != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                this.binding = new FullScreenNativeBinding(constraintLayout, closeIv, nativeAdContainer);
                setContentView(constraintLayout);
                // Loads the ad into nativeAdContainer using the Google native banner value from
                // AdsManager.loadAdsResponse(), passing this dialog along with the tag
                // "ContactFullScreenNative".
                AdsManager.showNativeAd(activity, nativeAdContainer, AdSize.FULL_SCREEN_NATIVE,
                        AdsManager.loadAdsResponse().getGoogleNativeBanner(), "ContactFullScreenNative", this);
                CallUtils.setDebouncedClickListener(closeIv, new CallbackLambda(this, 21));
                setOnDismissListener(new OnDismissCallback(onDismiss));
                Window window = getWindow();
                if (window != null) {
                    // Fills the screen in both directions with a white background; gravity 0 sets
                    // no gravity.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawableResource(android.R.color.white);
                    window.setGravity(0);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.getAttributes().dimAmount = 0.5f;
                }
                show();
                return;
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only valid on a dialog built by the import constructor: binding must be a CallWorker whose
     * data3 is a CircularProgressIndicator and whose data1 and data2 are TextViews.
     */
    public void updateProgress(int current, int total, String remainingTime) {
        Intrinsics.checkNotNullParameter(remainingTime, "remainingTime");
        // Integer percentage, rounded down: current 37 of total 150 gives 3700 / 150 = 24. A total
        // of 0 throws ArithmeticException, and a current above Integer.MAX_VALUE / 100 overflows
        // before the division.
        int progress = (current * 100) / total;
        ((CircularProgressIndicator) ((CallWorker) binding).data3).setProgress(progress);
        ((CircularProgressIndicator) ((CallWorker) binding).data3).setMax(100);
        ((CircularProgressIndicator) ((CallWorker) binding).data3).invalidate();
        ((TextView) ((CallWorker) binding).data1).setText(String.valueOf(progress));
        ((TextView) ((CallWorker) binding).data2).setText("Importing " + current + "/" + total + " contacts (" + remainingTime + " remaining)");
    }
}
