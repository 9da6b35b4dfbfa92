/*
 * Supplies lazily built values for CallLogFragment through one no-argument function. Variant 0
 * inflates a layout and binds its nine required child views into a CallTabBinding, failing with
 * the name of the first missing view. Any other variant builds a list of five TabItems from string
 * resources, with only the first flagged true. Both branches read the fragment when invoked, not
 * when constructed, so the fragment must be attached at that point.
 */
package app.dialer.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallTabBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ContentFactoryLambda extends Lambda implements Function0 {
    /**
     * 0 selects the binding branch; every other value selects the tab list.
     */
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
                // A null parent with attachToRoot false means the root gets no layout params from
                // a container and stays outside any view tree until the caller adds it.
                View root = this.fragment.getLayoutInflater().inflate(2131558491, null, false);
                // i is moved to each id before its lookup, so the exception below names the view
                // that was missing.
                int i = 2131362014;
                ViewStub firstStub = (ViewStub) ViewBindings.findChildViewById(root, 2131362014);
                if (firstStub != null) {
                    i = 2131362119;
                    Group group = (Group) ViewBindings.findChildViewById(root, 2131362119);
                    if (group != null) {
                        i = 2131362202;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131362202);
                        if (imageView != null) {
                            i = 2131362461;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362461);
                            if (firstText != null) {
                                i = 2131362462;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362462);
                                if (secondText != null) {
                                    i = 2131362467;
                                    ViewStub secondStub = (ViewStub) ViewBindings.findChildViewById(root, 2131362467);
                                    if (secondStub != null) {
                                        i = 2131362569;
                                        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, 2131362569);
                                        if (firstList != null) {
                                            i = 2131362584;
                                            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, 2131362584);
                                            if (secondList != null) {
                                                i = 2131362673;
                                                View bottomView = ViewBindings.findChildViewById(root, 2131362673);
                                                if (bottomView != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                    // Reached only when all nine lookups succeed.
                                                    // Casting the root throws ClassCastException if the
                                                    // inflated root is not a ConstraintLayout.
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
                // Resolves the failed id to its resource name for the message; the views inflated
                // above are dropped.
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                TabItem[] items = new TabItem[5];
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch must run while it is.
                String first = ContextCompat.getString(this.fragment.requireContext(), 2131886121);
                Intrinsics.checkNotNullExpressionValue(first, "getString(...)");
                // Only this first item is created with true; the other four get false, so index 0
                // is the one marked in the returned list.
                items[0] = new TabItem(first, true);
                String second = ContextCompat.getString(this.fragment.requireContext(), 2131886421);
                Intrinsics.checkNotNullExpressionValue(second, "getString(...)");
                items[1] = new TabItem(second, false);
                String third = ContextCompat.getString(this.fragment.requireContext(), 2131886258);
                Intrinsics.checkNotNullExpressionValue(third, "getString(...)");
                items[2] = new TabItem(third, false);
                String fourth = ContextCompat.getString(this.fragment.requireContext(), 2131886322);
                Intrinsics.checkNotNullExpressionValue(fourth, "getString(...)");
                items[3] = new TabItem(fourth, false);
                String fifth = ContextCompat.getString(this.fragment.requireContext(), 2131886449);
                Intrinsics.checkNotNullExpressionValue(fifth, "getString(...)");
                items[4] = new TabItem(fifth, false);
                // listOf over the array keeps this order, so the resource strings end up at
                // indices 0 to 4 as assigned above.
                return CollectionsKt.listOf(items);
            }
        }
    }
}
