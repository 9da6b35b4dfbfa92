/*
 * Binds the views of a ViewStub when it inflates and stores the result on CallLogFragment. Variant
 * 0 builds a binding with n_2.u, sets a DialogClickListener on one of its text views and keeps it
 * as actionStubBinding. Any other variant checks fourteen required child views and builds a
 * PulseBinding from three of them. It then sets a debounced click action on the action layout,
 * starts a repeating scale animation tied to the view's attach state, and keeps the binding as
 * defaultDialerBinding. Either binding exists only after the stub has been inflated.
 */
package app.dialer.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contacts2.CallUtils;
import app.reminder.DialogClickListener;
import app.support.PulseBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.anim.AnimatorUpdateDispatcher;

import com.google.android.gms.ads.internal.overlay.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    /**
     * 0 binds the action stub; every other value binds the pulsing stub.
     */
    public final int variant;
    public final CallLogFragment fragment;

    public ViewStubInflateListener(CallLogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        CallLogFragment fragment = this.fragment;
        // A ViewStub inflates once, so this runs once per stub and each fragment field is assigned
        // once for that stub.
        switch (variant) {
            case 0: {
                // Fails before any view is touched if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                n_2 stubBinding = n_2.u(view);
                ((TextView) stubBinding.F).setOnClickListener(new DialogClickListener(fragment, 11));
                // The fragment holds this binding from here on, so its fields stay null until the
                // stub has been inflated.
                fragment.actionStubBinding = stubBinding;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // i names the lookup in progress, so the exception below reports the first missing
                // id.
                int i = 2131361793;
                // Views that are only checked for presence are not kept; the layout must contain
                // them, but only topView, actionLayout and actionText go into the binding.
                if ((TextView) ViewBindings.findChildViewById(view, 2131361793) != null) {
                    i = 2131361923;
                    View topView = ViewBindings.findChildViewById(view, 2131361923);
                    if (topView != null) {
                        i = 2131362049;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362049) != null) {
                            i = 2131362050;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362050) != null) {
                                i = 2131362051;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362051) != null) {
                                    i = 2131362052;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362052) != null) {
                                        i = 2131362124;
                                        RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362124);
                                        if (actionLayout != null) {
                                            i = 2131362125;
                                            TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362125);
                                            if (actionText != null) {
                                                i = 2131362533;
                                                if ((RadioButton) ViewBindings.findChildViewById(view, 2131362533) != null) {
                                                    i = 2131362534;
                                                    if ((RadioButton) ViewBindings.findChildViewById(view, 2131362534) != null) {
                                                        i = 2131362618;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362618) != null) {
                                                            i = 2131362806;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362806) != null) {
                                                                i = 2131362820;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362820) != null) {
                                                                    i = 2131362821;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362821) != null) {
                                                                        // Throws ClassCastException if the stub's inflated
                                                                        // root is not a ConstraintLayout.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        PulseBinding pulseBinding = new PulseBinding(topView, actionLayout, actionText);
                                                                        // The whole action layout gets the debounced click,
                                                                        // so a tap anywhere on it, not only on the text,
                                                                        // runs CallLogActions with code 1.
                                                                        CallUtils.setDebouncedClickListener(actionLayout, new CallLogActions(fragment, 1));
                                                                        // Pulses between 0.95 and 1.0. Repeat count -1 is
                                                                        // ValueAnimator.INFINITE and mode 2 is REVERSE, so
                                                                        // each 800 ms pass plays back the other way while the
                                                                        // view is attached: one full grow-and-shrink takes 1600 ms.
                                                                        ValueAnimator animator = ValueAnimator.ofFloat(0.95F, 1.0F, 0.95F);
                                                                        // The three keyframes split each 800 ms pass evenly:
                                                                        // the value reaches 1.0 at 400 ms and returns to
                                                                        // 0.95 at 800 ms, so every pass, forward or
                                                                        // reversed, has the same symmetric shape.
                                                                        animator.setDuration(800L);
                                                                        // Each frame's value goes to an
                                                                        // AnimatorUpdateDispatcher built on the
                                                                        // PulseBinding, which holds the three views the
                                                                        // pulse works with.
                                                                        animator.addUpdateListener(new AnimatorUpdateDispatcher(pulseBinding, 7));
                                                                        animator.setRepeatCount(-1);
                                                                        animator.setRepeatMode(2);
                                                                        // Started before the attach listener is added, so
                                                                        // the pulse runs from inflation even if no attach
                                                                        // event follows.
                                                                        animator.start();
                                                                        // Detaching cancels the endless animator so it stops
                                                                        // producing frames for a view that is off screen.
                                                                        // Reattaching starts it again from the beginning.
                                                                        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                                                            @Override
                                                                            public void onViewAttachedToWindow(View v) {
                                                                                // The isStarted check prevents a second start when
                                                                                // the first attach arrives while the animation
                                                                                // started at inflation is still running.
                                                                                if (!animator.isStarted()) {
                                                                                    animator.start();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onViewDetachedFromWindow(View v) {
                                                                                // cancel leaves the animator not started, which is
                                                                                // what lets the attach callback start it again.
                                                                                animator.cancel();
                                                                            }
                                                                        });
                                                                        // Assigned last, so the fragment only sees a binding
                                                                        // whose click listener and animation are already in
                                                                        // place.
                                                                        fragment.defaultDialerBinding = pulseBinding;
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
                // Reached when any of the fourteen lookups fails; the message gives the resource
                // name of that id.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
