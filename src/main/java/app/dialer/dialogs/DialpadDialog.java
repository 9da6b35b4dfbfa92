/*
 * Builds a dialpad dialog anchored to the bottom of the screen and shows it as soon as it is
 * constructed. The constructor inflates a layout, checks that every required child view exists,
 * collects the kept views into an AppHelper, styles the window and attaches the click, long-click
 * and text-change listeners. Most digits are wired in pairs, a digit TextView plus a LinearLayout
 * container; for each pair bindClickListeners and bindLongClickListeners share one SpeedDialAction
 * between the two views. A missing view stops construction with an exception naming that view's
 * resource. The ToneGenerator made here is released in onStop, and a finger lift that reaches the
 * dialog itself dismisses it.
 */
package app.dialer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.media.ToneGenerator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.BindingFactory;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.data2.AppHelper;
import app.data2.ReminderDatabase;
import app.dialer.ClickListenerAdapter;
import app.dialer.DialerNumberCallback;
import app.dialer.SearchTextWatcher;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;

/**
 * All setup and the call to show happen inside the constructor, so a caller gets a visible dialog
 * back; nothing else has to be called first.
 */
public final class DialpadDialog extends Dialog {
    /**
     * The activity passed in, which also serves as the dialog's context and as the source of the
     * LayoutInflater.
     */
    public final Activity activity;
    /**
     * Holds the kept views in the order the constructor passes them; it is assigned only after
     * every lookup, including the presence-only checks, has succeeded.
     */
    public final AppHelper binding;
    /**
     * Made from a BindingFactory but never read in this class; lazy does not run the factory until
     * getValue is first called.
     */
    public final Lazy bindingLazy;
    /**
     * Holds the constructor's navigatorCallback argument; the names are crossed, because navigator
     * holds the handler argument.
     */
    public final ReminderDatabase handler;
    /**
     * Holds the constructor's handler argument, which is never null-checked, so it may be null.
     */
    public final DialerNumberCallback navigator;
    /**
     * Plays on stream type 3, the music stream, at volume 100, the highest ToneGenerator accepts;
     * onStop releases it.
     */
    public final ToneGenerator tone;
    /**
     * Checked for null at construction, so it is never null once the constructor returns.
     */
    public final DialerViewModel viewModel;


    /**
     * Only activity and viewModel go through checkNotNullParameter, which throws
     * NullPointerException if either is null; the two callbacks are stored unchecked. Construction
     * either ends with the dialog shown or throws.
     */
    public DialpadDialog(Activity activity, DialerViewModel viewModel,
                         ReminderDatabase navigatorCallback,
                         DialerNumberCallback handler) {
        // Java requires the superclass constructor to run first, so the null checks below run only
        // after Dialog has been built with the activity.
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.viewModel = viewModel;
        this.navigator = handler;
        this.handler = navigatorCallback;
        // A null parent with attachToRoot false means the layout params on the root are not
        // resolved against any parent. The root is later cast to FrameLayout, so the layout's root
        // has to be one.
        View v = LayoutInflater.from(activity).inflate(2131558436, null, false);
        // Each required view is looked up in turn; i holds the id reported when one is missing.
        int i = 2131361829;
        // Some views, like this one, are only checked for presence and never kept. Dropping any of
        // them from the layout would still make the constructor throw.
        if ((TextView) ViewBindings.findChildViewById(v, 2131361829) != null) {
            i = 2131362013;
            if ((TextView) ViewBindings.findChildViewById(v, 2131362013) != null) {
                i = 2131362061;
                // The number entry field is kept for the binding; its input behaviour is set after
                // the window has been styled.
                EditText editText = (EditText) ViewBindings.findChildViewById(v, 2131362061);
                if (editText != null) {
                    i = 2131362106;
                    if ((TextView) ViewBindings.findChildViewById(v, 2131362106) != null) {
                        i = 2131362226;
                        if ((TextView) ViewBindings.findChildViewById(v, 2131362226) != null) {
                            i = 2131362248;
                            // Containers are looked up for zero and for two through nine only. No
                            // container is fetched for digit one, so that key is later paired with
                            // its own TextView.
                            LinearLayout zeroContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362248);
                            if (zeroContainer != null) {
                                i = 2131362249;
                                LinearLayout twoContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362249);
                                if (twoContainer != null) {
                                    i = 2131362250;
                                    LinearLayout threeContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362250);
                                    if (threeContainer != null) {
                                        i = 2131362251;
                                        LinearLayout fourContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362251);
                                        if (fourContainer != null) {
                                            i = 2131362252;
                                            LinearLayout fiveContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362252);
                                            if (fiveContainer != null) {
                                                i = 2131362253;
                                                LinearLayout sixContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362253);
                                                if (sixContainer != null) {
                                                    i = 2131362254;
                                                    LinearLayout sevenContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362254);
                                                    if (sevenContainer != null) {
                                                        i = 2131362255;
                                                        LinearLayout eightContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362255);
                                                        if (eightContainer != null) {
                                                            i = 2131362256;
                                                            LinearLayout nineContainer = (LinearLayout) ViewBindings.findChildViewById(v, 2131362256);
                                                            if (nineContainer != null) {
                                                                i = 2131362404;
                                                                // Three more TextViews are checked only for
                                                                // presence, in sequence; the first one that is
                                                                // missing stops the chain and leaves its id in i.
                                                                if ((TextView) ViewBindings.findChildViewById(v, 2131362404) != null) {
                                                                    i = 2131362521;
                                                                    if ((TextView) ViewBindings.findChildViewById(v, 2131362521) != null) {
                                                                        i = 2131362524;
                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131362524) != null) {
                                                                            i = 2131362695;
                                                                            // The ten digit TextViews follow, from zero to nine;
                                                                            // each is passed to the listener binders and stored
                                                                            // in the binding.
                                                                            TextView digitZero = (TextView) ViewBindings.findChildViewById(v, 2131362695);
                                                                            if (digitZero != null) {
                                                                                i = 2131362696;
                                                                                TextView digitOne = (TextView) ViewBindings.findChildViewById(v, 2131362696);
                                                                                if (digitOne != null) {
                                                                                    i = 2131362697;
                                                                                    TextView digitTwo = (TextView) ViewBindings.findChildViewById(v, 2131362697);
                                                                                    if (digitTwo != null) {
                                                                                        i = 2131362698;
                                                                                        TextView digitThree = (TextView) ViewBindings.findChildViewById(v, 2131362698);
                                                                                        if (digitThree != null) {
                                                                                            i = 2131362699;
                                                                                            TextView digitFour = (TextView) ViewBindings.findChildViewById(v, 2131362699);
                                                                                            if (digitFour != null) {
                                                                                                i = 2131362700;
                                                                                                TextView digitFive = (TextView) ViewBindings.findChildViewById(v, 2131362700);
                                                                                                if (digitFive != null) {
                                                                                                    i = 2131362701;
                                                                                                    TextView digitSix = (TextView) ViewBindings.findChildViewById(v, 2131362701);
                                                                                                    if (digitSix != null) {
                                                                                                        i = 2131362702;
                                                                                                        TextView digitSeven = (TextView) ViewBindings.findChildViewById(v, 2131362702);
                                                                                                        if (digitSeven != null) {
                                                                                                            i = 2131362703;
                                                                                                            TextView digitEight = (TextView) ViewBindings.findChildViewById(v, 2131362703);
                                                                                                            if (digitEight != null) {
                                                                                                                i = 2131362704;
                                                                                                                TextView digitNine = (TextView) ViewBindings.findChildViewById(v, 2131362704);
                                                                                                                if (digitNine != null) {
                                                                                                                    i = 2131362705;
                                                                                                                    // This ImageView is kept and later gets
                                                                                                                    // DialpadClickListener code 1.
                                                                                                                    ImageView actionButton = (ImageView) ViewBindings.findChildViewById(v, 2131362705);
                                                                                                                    if (actionButton != null) {
                                                                                                                        i = 2131362706;
                                                                                                                        // This ImageView is only checked for presence and is
                                                                                                                        // never referenced again.
                                                                                                                        if ((ImageView) ViewBindings.findChildViewById(v, 2131362706) != null) {
                                                                                                                            i = 2131362707;
                                                                                                                            // The delete ImageView gets both a click listener
                                                                                                                            // (DialpadClickListener code 0) and a long-click
                                                                                                                            // listener (DialpadLongClickListener code 2).
                                                                                                                            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(v, 2131362707);
                                                                                                                            if (deleteButton != null) {
                                                                                                                                i = 2131362708;
                                                                                                                                // The two symbol keys are TextViews without
                                                                                                                                // containers, so each is bound to itself as both
                                                                                                                                // number and container.
                                                                                                                                TextView symbolKey = (TextView) ViewBindings.findChildViewById(v, 2131362708);
                                                                                                                                if (symbolKey != null) {
                                                                                                                                    i = 2131362709;
                                                                                                                                    TextView otherSymbolKey = (TextView) ViewBindings.findChildViewById(v, 2131362709);
                                                                                                                                    if (otherSymbolKey != null) {
                                                                                                                                        i = 2131362744;
                                                                                                                                        // These last two TextViews are only checked for
                                                                                                                                        // presence; after them every required lookup has
                                                                                                                                        // succeeded.
                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131362744) != null) {
                                                                                                                                            i = 2131362877;
                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(v, 2131362877) != null) {
                                                                                                                                                // The cast is unchecked: if the root of the layout
                                                                                                                                                // is not a FrameLayout, a ClassCastException is
                                                                                                                                                // thrown here even though every lookup passed.
                                                                                                                                                FrameLayout root = (FrameLayout) v;
                                                                                                                                                // The AppHelper arguments run root, edit field, the
                                                                                                                                                // containers for zero and two through nine, the
                                                                                                                                                // digits zero through nine, then the action button,
                                                                                                                                                // the delete button and the two symbol keys. Any
                                                                                                                                                // change to AppHelper's constructor must keep this
                                                                                                                                                // order, or views will be bound to the wrong slots.
                                                                                                                                                this.binding = new AppHelper(root, editText, zeroContainer, twoContainer, threeContainer,
                                                                                                                                                        fourContainer, fiveContainer, sixContainer, sevenContainer, eightContainer,
                                                                                                                                                        nineContainer, digitZero, digitOne, digitTwo, digitThree, digitFour,
                                                                                                                                                        digitFive, digitSix, digitSeven, digitEight, digitNine, actionButton,
                                                                                                                                                        deleteButton, symbolKey, otherSymbolKey);
                                                                                                                                                // Each dialog gets its own generator, and onStop
                                                                                                                                                // releases it, so it is never shared between
                                                                                                                                                // instances.
                                                                                                                                                this.tone = new ToneGenerator(3, 100);
                                                                                                                                                // The factory gets this before the constructor has
                                                                                                                                                // finished, but lazy only runs it on the first
                                                                                                                                                // getValue.
                                                                                                                                                this.bindingLazy = LazyKt.lazy(new BindingFactory(this, 13));
                                                                                                                                                // The already-inflated root is set as the content,
                                                                                                                                                // so the views stored in binding and given listeners
                                                                                                                                                // are the ones on screen.
                                                                                                                                                this.setContentView(root);
                                                                                                                                                Window window = this.getWindow();
                                                                                                                                                // If the window is null, all of the styling below is
                                                                                                                                                // skipped and the dialog still shows with its
                                                                                                                                                // default window settings.
                                                                                                                                                if (window != null) {
                                                                                                                                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so
                                                                                                                                                    // the dialog spans the full width and is as tall as
                                                                                                                                                    // its content.
                                                                                                                                                    window.setLayout(-1, -2);
                                                                                                                                                    // A transparent window background lets the layout's
                                                                                                                                                    // own background and corners show instead of the
                                                                                                                                                    // default dialog frame.
                                                                                                                                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                                                                                                                                    // 32 is FLAG_NOT_TOUCH_MODAL, which sends touches
                                                                                                                                                    // outside the dialog to the windows behind it, so
                                                                                                                                                    // the screen under the dialpad stays usable while it
                                                                                                                                                    // is open.
                                                                                                                                                    window.setFlags(32, 32);
                                                                                                                                                    // 2 is FLAG_DIM_BEHIND; clearing it leaves the
                                                                                                                                                    // content behind the dialog undimmed.
                                                                                                                                                    window.clearFlags(2);
                                                                                                                                                    // 80 is Gravity.BOTTOM, which pins the dialpad to
                                                                                                                                                    // the bottom edge of the screen.
                                                                                                                                                    window.setGravity(80);
                                                                                                                                                    // The navigation bar colour comes from a colour
                                                                                                                                                    // resource resolved through the window's own
                                                                                                                                                    // context.
                                                                                                                                                    window.setNavigationBarColor(ContextCompat.getColor(window.getContext(), 2131099789));
                                                                                                                                                    // The enter and exit animations come from a style
                                                                                                                                                    // resource, set directly on the window attributes.
                                                                                                                                                    window.getAttributes().windowAnimations = 2131951923;
                                                                                                                                                }

                                                                                                                                                // Digit one is passed as both number and container,
                                                                                                                                                // so the second setOnClickListener replaces the
                                                                                                                                                // first on that view. The same happens for the two
                                                                                                                                                // symbol keys.
                                                                                                                                                this.bindClickListeners(digitOne, digitOne);
                                                                                                                                                this.bindClickListeners(digitTwo, twoContainer);
                                                                                                                                                this.bindClickListeners(digitThree, threeContainer);
                                                                                                                                                this.bindClickListeners(digitFour, fourContainer);
                                                                                                                                                this.bindClickListeners(digitFive, fiveContainer);
                                                                                                                                                this.bindClickListeners(digitSix, sixContainer);
                                                                                                                                                this.bindClickListeners(digitSeven, sevenContainer);
                                                                                                                                                this.bindClickListeners(digitEight, eightContainer);
                                                                                                                                                this.bindClickListeners(digitNine, nineContainer);
                                                                                                                                                // Zero gets a click binding here, but it gets no
                                                                                                                                                // long-click binding below.
                                                                                                                                                this.bindClickListeners(digitZero, zeroContainer);
                                                                                                                                                this.bindClickListeners(otherSymbolKey, otherSymbolKey);
                                                                                                                                                this.bindClickListeners(symbolKey, symbolKey);
                                                                                                                                                // Long clicks are bound only for one through nine.
                                                                                                                                                // Zero and the two symbol keys keep only the click
                                                                                                                                                // handling set above.
                                                                                                                                                this.bindLongClickListeners(digitOne, digitOne);
                                                                                                                                                this.bindLongClickListeners(digitTwo, twoContainer);
                                                                                                                                                this.bindLongClickListeners(digitThree, threeContainer);
                                                                                                                                                this.bindLongClickListeners(digitFour, fourContainer);
                                                                                                                                                this.bindLongClickListeners(digitFive, fiveContainer);
                                                                                                                                                this.bindLongClickListeners(digitSix, sixContainer);
                                                                                                                                                this.bindLongClickListeners(digitSeven, sevenContainer);
                                                                                                                                                this.bindLongClickListeners(digitEight, eightContainer);
                                                                                                                                                this.bindLongClickListeners(digitNine, nineContainer);
                                                                                                                                                // The delete key's long-click handler gets the
                                                                                                                                                // dialog itself, not a SpeedDialAction, because it
                                                                                                                                                // does not stand for a digit.
                                                                                                                                                deleteButton.setOnLongClickListener(new DialpadLongClickListener(this, 2));
                                                                                                                                                // Stops the soft keyboard from opening when the
                                                                                                                                                // field gains focus, since digits arrive through the
                                                                                                                                                // pad keys instead.
                                                                                                                                                editText.setShowSoftInputOnFocus(false);
                                                                                                                                                // Together with the single-line setting below, this
                                                                                                                                                // keeps a long number on one scrolling row instead
                                                                                                                                                // of wrapping it.
                                                                                                                                                editText.setHorizontallyScrolling(true);
                                                                                                                                                editText.setSingleLine(true);
                                                                                                                                                deleteButton.setOnClickListener(new DialpadClickListener(this, 0));
                                                                                                                                                actionButton.setOnClickListener(new DialpadClickListener(this, 1));
                                                                                                                                                // The watcher runs on every change to the field,
                                                                                                                                                // including text that the key listeners insert.
                                                                                                                                                editText.addTextChangedListener(new SearchTextWatcher(this, 4));
                                                                                                                                                // The dialog shows itself here, before the
                                                                                                                                                // constructor returns, so the caller does not need
                                                                                                                                                // to call show.
                                                                                                                                                this.show();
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
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i still holds the id set just before the
        // failed lookup: if the delete button is missing, i was last set to that button's id, and
        // getResourceName turns it into the name used in the message.
        String msg = v.getResources().getResourceName(i);
        // Throwing here means the constructor never returns a half-built dialog, and show is never
        // called.
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    /**
     * One SpeedDialAction in mode 0 is given the digit TextView and shared by both views, so
     * tapping either the digit or its container reaches the same action. The two
     * ClickListenerAdapter wrappers are built with codes 2 and 3.
     */
    public final void bindClickListeners(TextView number, View letterContainer) {
        SpeedDialAction action = new SpeedDialAction(this, number, 0);
        number.setOnClickListener(new ClickListenerAdapter(action, 2));
        letterContainer.setOnClickListener(new ClickListenerAdapter(action, 3));
    }

    /**
     * Works like bindClickListeners but builds the SpeedDialAction in mode 1 and wraps it in
     * DialpadLongClickListener with codes 0 and 1, one for each view.
     */
    public final void bindLongClickListeners(TextView number, View letterContainer) {
        SpeedDialAction action = new SpeedDialAction(this, number, 1);
        number.setOnLongClickListener(new DialpadLongClickListener(action, 0));
        letterContainer.setOnLongClickListener(new DialpadLongClickListener(action, 1));
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.tone.release();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // 1 is MotionEvent.ACTION_UP, so the dialog is dismissed when the finger lifts and the
        // event is consumed. Every other action goes to Dialog's default handling.
        if (event.getAction() == 1) {
            this.dismiss();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
