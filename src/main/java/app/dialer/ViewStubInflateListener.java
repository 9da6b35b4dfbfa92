/*
 * Handles ViewStub inflation for four host types chosen by kind: two activities and two fragments.
 * Each branch casts target to its host, builds n_2.u from the inflated view, and attaches a click
 * listener bound to that host to the TextView at binding.F. The result is then stored on the host:
 * the binding for the two activities, and the inflated view itself for the two fragments.
 */
package app.dialer;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.google.android.gms.ads.internal.overlay.n_2;

import app.reminder.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.dialer.ui.CallLogClickListener;
import app.dialer.ui.ContactFragment;
import app.dialer.ui.FavoriteFragment;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final int kind;
    /**
     * Its type must match kind, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ViewStubInflateListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        n_2 binding;
        switch (this.kind) {
            case 0:
                int defaultIndex = ContactDetailsActivity.DEFAULT_INDEX;
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(contactDetailsActivity, "this$0");
                // Built from the view that replaced the stub, not from the stub itself.
                binding = n_2.u(view);
                ((TextView) binding.F).setOnClickListener(new ContactDetailsClickListener(contactDetailsActivity, 1));
                // The stub is gone once inflated, so the activity keeps this binding to reach the
                // inflated views later.
                contactDetailsActivity.nativeAd = binding;
                return;
            case 1:
                int defaultCode = UpdatedHistoryActivity.defaultCode;
                UpdatedHistoryActivity updatedHistoryActivity = (UpdatedHistoryActivity) this.target;
                Intrinsics.checkNotNullParameter(updatedHistoryActivity, "this$0");
                binding = n_2.u(view);
                ((TextView) binding.F).setOnClickListener(new HistoryClickListener(updatedHistoryActivity, 4));
                // Same pattern as kind 0, using the history activity's listener.
                updatedHistoryActivity.nativeAd = binding;
                return;
            case 2:
                ContactFragment contactFragment = (ContactFragment) this.target;
                Intrinsics.checkNotNullParameter(contactFragment, "this$0");
                binding = n_2.u(view);
                ((TextView) binding.F).setOnClickListener(new CallLogClickListener(contactFragment, 2));
                // Unlike the activity branches, fragments store the inflated view, not the
                // binding.
                contactFragment.emptyStub = view;
                return;
            // Default covers kind 3 and any other value, so target must be a FavoriteFragment.
            default:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
                binding = n_2.u(view);
                ((TextView) binding.F).setOnClickListener(new DialogClickListener(favoriteFragment, 12));
                favoriteFragment.emptyStub = view;
                return;
        }
    }
}
