package app.dialer.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallTabBinding;
import app.support.ViewFinder;

import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem;

import app.callbacks.CollectionUtils;
import functions.Function0;
import jvm.KotlinLambda;
import jvm.Intrinsics;
import text.ResourceStrings;

/**
 * Function0 for CallLogFragment. Variant 0 inflates and binds the call tab layout, and any other
 * variant builds the list of five tab items.
 */
public final class ContentFactoryLambda extends KotlinLambda implements Function0 {
    public final int variant;
    public final CallLogFragment fragment;

    public ContentFactoryLambda(CallLogFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // With a null parent, the root's XML layout params are not resolved here; whoever
                // receives the binding attaches the root.
                View root = this.fragment.getLayoutInflater().inflate(2131558491, null, false);
                // i tracks the id being checked. All nine children are required, and the first one
                // missing is named in the exception.
                int i = 2131362014;
                ViewStub firstStub = (ViewStub) ViewFinder.findChildViewById(2131362014, root);
                if (firstStub != null) {
                    i = 2131362119;
                    Group group = (Group) ViewFinder.findChildViewById(2131362119, root);
                    if (group != null) {
                        i = 2131362202;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362202, root);
                        if (imageView != null) {
                            i = 2131362461;
                            TextView firstText = (TextView) ViewFinder.findChildViewById(2131362461, root);
                            if (firstText != null) {
                                i = 2131362462;
                                TextView secondText = (TextView) ViewFinder.findChildViewById(2131362462, root);
                                if (secondText != null) {
                                    i = 2131362467;
                                    ViewStub secondStub = (ViewStub) ViewFinder.findChildViewById(2131362467, root);
                                    if (secondStub != null) {
                                        i = 2131362569;
                                        RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(2131362569, root);
                                        if (firstList != null) {
                                            i = 2131362584;
                                            RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(2131362584, root);
                                            if (secondList != null) {
                                                i = 2131362673;
                                                View bottomView = ViewFinder.findChildViewById(2131362673, root);
                                                if (bottomView != null) {
                                                    // The inflated root must be a ConstraintLayout or
                                                    // this cast throws.
                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                    return new CallTabBinding(layout, firstStub, group, imageView, firstText, secondText,
                                                            secondStub, firstList, secondList, bottomView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Five tabs in a fixed order, and list position follows the array index. Only the
                // first tab is built with true.
                TabItem[] items = new TabItem[5];
                // requireContext throws if the fragment is detached when the list is built.
                String first = ResourceStrings.getString(this.fragment.requireContext(), 2131886121);
                Intrinsics.checkNotNullExpressionValue("getString(...)", first);
                items[0] = new TabItem(first, true);
                String second = ResourceStrings.getString(this.fragment.requireContext(), 2131886421);
                Intrinsics.checkNotNullExpressionValue("getString(...)", second);
                items[1] = new TabItem(second, false, 2, null);
                String third = ResourceStrings.getString(this.fragment.requireContext(), 2131886258);
                Intrinsics.checkNotNullExpressionValue("getString(...)", third);
                items[2] = new TabItem(third, false, 2, null);
                String fourth = ResourceStrings.getString(this.fragment.requireContext(), 2131886322);
                Intrinsics.checkNotNullExpressionValue("getString(...)", fourth);
                items[3] = new TabItem(fourth, false, 2, null);
                String fifth = ResourceStrings.getString(this.fragment.requireContext(), 2131886449);
                Intrinsics.checkNotNullExpressionValue("getString(...)", fifth);
                items[4] = new TabItem(fifth, false, 2, null);
                return CollectionUtils.listOf(items);
            }
        }
    }
}
