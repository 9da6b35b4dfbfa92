package app.dialer.dialogs;

import app.holders.CacheHolder;

import android.os.Build;
import android.widget.PopupWindow;

import app.checks.NullChecks;
import app.dialer.adapters.RecentCallsAdapter;

import com.google.android.gms.internal.ads.oI;

import app.base.BaseFragment;

import app.dialer.ui.ContactFragment;
import app.dialer.ui.FavoriteFragment;
import app.dialer.ui.CallLogFragment;

/**
 * Popup dismiss handler. id selects the type clickListener is cast to, and a mismatch throws
 * ClassCastException: 0 is a CacheHolder whose target is a CallLogFragment; 1 is a
 * CallLogFragment, 2 a ContactFragment, and anything else a FavoriteFragment.
 */
public final class DismissListener implements PopupWindow.OnDismissListener {
    public final Object clickListener;
    public final int id;

    public DismissListener(Object clickListener, int id) {
        this.id = id;
        this.clickListener = clickListener;
    }

    @Override
    public final void onDismiss() {
        switch(this.id) {
            case 0: {
                CacheHolder holder = (CacheHolder)this.clickListener;
                NullChecks.checkNotNullParameter("$clickListener", holder);
                CallLogFragment fragment = (CallLogFragment)holder.target;
                // Throws if the fragment's adapter was never initialized.
                RecentCallsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    int previous = adapter.selectedPosition;
                    // Does nothing when no row is selected (-1).
                    if (-1 != previous) {
                        adapter.selectedPosition = -1;
                        if (previous != -1) {
                            adapter.refreshItem(previous, "SELECTION_CHANGED");
                        }

                        adapter.refreshItem(-1, "SELECTION_CHANGED");
                    }
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                }
                break;
            }
            case 1: {
                BaseFragment fragment = (CallLogFragment)this.clickListener;
                NullChecks.checkNotNullParameter("this$0", fragment);
                // Below API 31, dismissing the popup has no effect for cases 1, 2 and default.
                if (Build.VERSION.SDK_INT >= 31) {
                    oI.h(fragment.requireHostActivity().getWindow().getDecorView());
                    return;
                }
                break;
            }
            case 2: {
                BaseFragment fragment = (ContactFragment)this.clickListener;
                NullChecks.checkNotNullParameter("this$0", fragment);
                if (Build.VERSION.SDK_INT >= 31) {
                    oI.h(fragment.requireHostActivity().getWindow().getDecorView());
                    return;
                }
                break;
            }
            default: {
                BaseFragment fragment = (FavoriteFragment)this.clickListener;
                NullChecks.checkNotNullParameter("this$0", fragment);
                if (Build.VERSION.SDK_INT >= 31) {
                    oI.h(fragment.requireHostActivity().getWindow().getDecorView());
                    return;
                }
            }
        }

    }
}
