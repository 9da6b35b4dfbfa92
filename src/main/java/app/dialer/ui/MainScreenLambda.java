/*
 * Provides three lazily invoked values for ContactFragment through one no-argument function.
 * Variant 0 inflates a layout and binds its sixteen required child views into a ContactBinding,
 * failing with the resource name of the first missing view. Variant 1 launches
 * ReloadAccountCoroutine on the fragment's lifecycle scope on the IO dispatcher and returns Unit.
 * Any other variant reads the current isLoading value from the fragment's view model. Every branch
 * reads the fragment at call time, so the fragment must be in a usable state whenever the binding,
 * reload or flag is requested.
 */
package app.dialer.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerThumbView;
import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ContactBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenLambda extends Lambda implements Function0 {
    /**
     * 0 builds the binding, 1 starts the reload, and every other value returns the loading flag.
     */
    public final int variant;
    public final ContactFragment fragment;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // A null parent means the root keeps no container layout params and is attached
                // nowhere until the fragment adds it.
                View root = this.fragment.getLayoutInflater().inflate(2131558489, null, false);
                // i always holds the id whose lookup is in progress, so a failure anywhere in the
                // nested checks reports that id.
                int i = 2131361923;
                View firstView = ViewBindings.findChildViewById(root, 2131361923);
                if (firstView != null) {
                    i = 2131362037;
                    View secondView = ViewBindings.findChildViewById(root, 2131362037);
                    if (secondView != null) {
                        i = 2131362076;
                        FastScrollerThumbView thumbView = (FastScrollerThumbView) ViewBindings.findChildViewById(root, 2131362076);
                        if (thumbView != null) {
                            i = 2131362077;
                            FastScrollerView scrollerView = (FastScrollerView) ViewBindings.findChildViewById(root, 2131362077);
                            if (scrollerView != null) {
                                i = 2131362119;
                                Group group = (Group) ViewBindings.findChildViewById(root, 2131362119);
                                if (group != null) {
                                    i = 2131362171;
                                    ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362171);
                                    if (firstIcon != null) {
                                        i = 2131362199;
                                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362199);
                                        if (secondIcon != null) {
                                            i = 2131362213;
                                            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362213);
                                            if (thirdIcon != null) {
                                                i = 2131362437;
                                                Flow flow = (Flow) ViewBindings.findChildViewById(root, 2131362437);
                                                if (flow != null) {
                                                    i = 2131362438;
                                                    BottomNavigationView navigationView = (BottomNavigationView) ViewBindings.findChildViewById(root,
                                                            2131362438);
                                                    if (navigationView != null) {
                                                        i = 2131362459;
                                                        TextView firstTitle = (TextView) ViewBindings.findChildViewById(root, 2131362459);
                                                        if (firstTitle != null) {
                                                            i = 2131362460;
                                                            TextView secondTitle = (TextView) ViewBindings.findChildViewById(root, 2131362460);
                                                            if (secondTitle != null) {
                                                                // This id is also used for the stub looked up in
                                                                // ContentFactoryLambda's binding, so both layouts
                                                                // carry a stub under the same id.
                                                                i = 2131362467;
                                                                ViewStub stub = (ViewStub) ViewBindings.findChildViewById(root, 2131362467);
                                                                if (stub != null) {
                                                                    i = 2131362573;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root,
                                                                            2131362573);
                                                                    if (recyclerView != null) {
                                                                        i = 2131362750;
                                                                        TextView firstLabel = (TextView) ViewBindings.findChildViewById(root,
                                                                                2131362750);
                                                                        if (firstLabel != null) {
                                                                            i = 2131362792;
                                                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(root,
                                                                                    2131362792);
                                                                            if (secondLabel != null) {
                                                                                // Reached only after all sixteen lookups succeed.
                                                                                // Casting the root throws ClassCastException if the
                                                                                // inflated root is not a ConstraintLayout.
                                                                                return new ContactBinding((ConstraintLayout) root,
                                                                                        firstView, secondView, thumbView, scrollerView, group,
                                                                                        firstIcon, secondIcon, thirdIcon, flow, navigationView, firstTitle,
                                                                                        secondTitle, stub, recyclerView, firstLabel, secondLabel);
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
                // The views found so far are dropped; the message gives the resource name of the
                // missing id.
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // The lifecycle scope cancels the reload once the fragment's lifecycle is
                // destroyed. invoke returns Unit without waiting for the reload to finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReloadAccountCoroutine(this.fragment, null));
                return Unit.INSTANCE;
            default:
                // This is a snapshot of isLoading at call time, not a subscription, so later
                // changes are not seen through this value.
                return (Boolean) this.fragment.getViewModel().isLoading.getValue();
        }
    }

    public MainScreenLambda(ContactFragment contactFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = contactFragment;
    }
}
