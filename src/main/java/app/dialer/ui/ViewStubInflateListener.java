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
import app.support.ViewFinder;
import app.ui.anim.AnimatorUpdateDispatcher;

import com.google.android.gms.ads.internal.overlay.OverlayHelper;

import jvm.Intrinsics;

/**
 * Inflate listener for CallLogFragment view stubs. Variant 0 binds the action stub, and any other
 * variant binds the default-dialer prompt.
 */
public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final int variant;
    public final CallLogFragment fragment;

    public ViewStubInflateListener(CallLogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        CallLogFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                // Throws naming "this$0" if the fragment is null.
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The bound TextView gets the click listener, and the binding is kept on the
                // fragment for later access.
                OverlayHelper stubBinding = OverlayHelper.bind(view);
                ((TextView) stubBinding.target).setOnClickListener(new DialogClickListener(fragment, 11));
                fragment.actionStubBinding = stubBinding;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // i tracks the id being checked, so the failure message names the first view that
                // is absent.
                int i = 2131361793;
                // Most of these views are only checked for presence and not kept. The stub layout
                // must still contain all thirteen, or inflation ends in an exception.
                if ((TextView) ViewFinder.findChildViewById(2131361793, view) != null) {
                    i = 2131361923;
                    View topView = ViewFinder.findChildViewById(2131361923, view);
                    if (topView != null) {
                        i = 2131362049;
                        if ((ImageView) ViewFinder.findChildViewById(2131362049, view) != null) {
                            i = 2131362050;
                            if ((ImageView) ViewFinder.findChildViewById(2131362050, view) != null) {
                                i = 2131362051;
                                if ((TextView) ViewFinder.findChildViewById(2131362051, view) != null) {
                                    i = 2131362052;
                                    if ((TextView) ViewFinder.findChildViewById(2131362052, view) != null) {
                                        i = 2131362124;
                                        RelativeLayout actionLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362124, view);
                                        if (actionLayout != null) {
                                            i = 2131362125;
                                            TextView actionText = (TextView) ViewFinder.findChildViewById(2131362125, view);
                                            if (actionText != null) {
                                                i = 2131362533;
                                                if ((RadioButton) ViewFinder.findChildViewById(2131362533, view) != null) {
                                                    i = 2131362534;
                                                    if ((RadioButton) ViewFinder.findChildViewById(2131362534, view) != null) {
                                                        i = 2131362618;
                                                        if ((ImageView) ViewFinder.findChildViewById(2131362618, view) != null) {
                                                            i = 2131362806;
                                                            if ((TextView) ViewFinder.findChildViewById(2131362806, view) != null) {
                                                                i = 2131362820;
                                                                if ((TextView) ViewFinder.findChildViewById(2131362820, view) != null) {
                                                                    i = 2131362821;
                                                                    if ((TextView) ViewFinder.findChildViewById(2131362821, view) != null) {
                                                                        // The inflated view must be a ConstraintLayout or
                                                                        // this cast throws.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        // Only the top view, the action layout and the
                                                                        // action text are kept in the binding.
                                                                        PulseBinding pulseBinding = new PulseBinding(topView, actionLayout, actionText);
                                                                        CallUtils.setOnClickAction(actionLayout, new CallLogCallback(fragment, 1));
                                                                        // Pulses between 0.95 and 1.0. Repeat count -1 is
                                                                        // ValueAnimator.INFINITE and mode 2 is REVERSE, so
                                                                        // each 800 ms pass plays back the other way with no
                                                                        // end: one full grow-and-shrink takes 1600 ms.
                                                                        ValueAnimator animator = ValueAnimator.ofFloat(0.95F, 1.0F, 0.95F);
                                                                        animator.setDuration(800L);
                                                                        animator.addUpdateListener(new AnimatorUpdateDispatcher(pulseBinding, 7));
                                                                        animator.setRepeatCount(-1);
                                                                        animator.setRepeatMode(2);
                                                                        animator.start();
                                                                        // Stored only after the animator has started, so the
                                                                        // fragment never sees a binding from a failed
                                                                        // inflate.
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
                // Reached only when one of the required views is missing; the message uses the
                // resource name of that id.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
