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

import base.Unit;
import functions.Function0;
import jvm.KotlinLambda;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import app.databinding.ContactBinding;
import app.support.ViewFinder;

/**
 * Function0 for ContactFragment. Variant 0 inflates and binds the contact screen, 1 starts an
 * account reload, and any other variant reads the loading flag.
 */
public final class MainScreenLambda extends KotlinLambda implements Function0 {
    public final int variant;
    public final ContactFragment fragment;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // With a null parent, the root's XML layout params are not applied here; the
                // caller attaches the binding's root.
                View root = this.fragment.getLayoutInflater().inflate(2131558489, null, false);
                // i tracks the id being checked. All sixteen children are required, and the first
                // one missing is named in the exception below.
                int i = 2131361923;
                View firstView = ViewFinder.findChildViewById(2131361923, root);
                if (firstView != null) {
                    i = 2131362037;
                    View secondView = ViewFinder.findChildViewById(2131362037, root);
                    if (secondView != null) {
                        i = 2131362076;
                        FastScrollerThumbView thumbView = (FastScrollerThumbView) ViewFinder.findChildViewById(2131362076, root);
                        if (thumbView != null) {
                            i = 2131362077;
                            FastScrollerView scrollerView = (FastScrollerView) ViewFinder.findChildViewById(2131362077, root);
                            if (scrollerView != null) {
                                i = 2131362119;
                                Group group = (Group) ViewFinder.findChildViewById(2131362119, root);
                                if (group != null) {
                                    i = 2131362171;
                                    ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(2131362171, root);
                                    if (firstIcon != null) {
                                        i = 2131362199;
                                        ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(2131362199, root);
                                        if (secondIcon != null) {
                                            i = 2131362213;
                                            ImageView thirdIcon = (ImageView) ViewFinder.findChildViewById(2131362213, root);
                                            if (thirdIcon != null) {
                                                i = 2131362437;
                                                Flow flow = (Flow) ViewFinder.findChildViewById(2131362437, root);
                                                if (flow != null) {
                                                    i = 2131362438;
                                                    BottomNavigationView navigationView = (BottomNavigationView) ViewFinder.findChildViewById(2131362438,
                                                            root);
                                                    if (navigationView != null) {
                                                        i = 2131362459;
                                                        TextView firstTitle = (TextView) ViewFinder.findChildViewById(2131362459, root);
                                                        if (firstTitle != null) {
                                                            i = 2131362460;
                                                            TextView secondTitle = (TextView) ViewFinder.findChildViewById(2131362460, root);
                                                            if (secondTitle != null) {
                                                                i = 2131362467;
                                                                ViewStub stub = (ViewStub) ViewFinder.findChildViewById(2131362467, root);
                                                                if (stub != null) {
                                                                    i = 2131362573;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362573,
                                                                            root);
                                                                    if (recyclerView != null) {
                                                                        i = 2131362750;
                                                                        TextView firstLabel = (TextView) ViewFinder.findChildViewById(2131362750,
                                                                                root);
                                                                        if (firstLabel != null) {
                                                                            i = 2131362792;
                                                                            TextView secondLabel = (TextView) ViewFinder.findChildViewById(2131362792,
                                                                                    root);
                                                                            if (secondLabel != null) {
                                                                                // The root must be a ConstraintLayout. Arguments
                                                                                // follow ContactBinding's constructor order, so
                                                                                // reordering the views here binds the wrong fields.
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
                // Reached only when a required view is missing.
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // Returns at once without waiting for the reload. The coroutine runs on IO in the
                // fragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), CoroutineDispatchers.IO, null, new ReloadAccountCoroutine(this.fragment, null), 2);
                return Unit.INSTANCE;
            default:
                // Returns whatever isLoading currently holds, cast to Boolean.
                return (Boolean) this.fragment.getViewModel().isLoading.getValue();
        }
    }

    public MainScreenLambda(ContactFragment contactFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = contactFragment;
    }
}
