/*
 * Responds to a popup window being dismissed and picks one of four behaviours by id. Id 0 clears
 * the selected row of the call-log adapter, reached through a CallLogPopupHandler. Ids 1 and 2,
 * and any other id, remove the render effect from the hosting activity's decor view on API 31 and
 * later, and each expects a different fragment type as its target.
 */
package app.dialer.dialogs;

import calls.CallLogPopupHandler;

import android.os.Build;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import app.dialer.adapters.RecentCallsAdapter;


import androidx.fragment.app.Fragment;

import app.dialer.ui.ContactFragment;
import app.dialer.ui.FavoriteFragment;
import app.dialer.ui.CallLogFragment;

/**
 * The id decides how clickListener is cast. If the type does not match, onDismiss throws
 * ClassCastException.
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
                CallLogPopupHandler holder = (CallLogPopupHandler)this.clickListener;
                // A null target passes the cast, and this check then throws NullPointerException.
                Intrinsics.checkNotNullParameter(holder, "$clickListener");
                CallLogFragment fragment = holder.fragment;
                RecentCallsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // If a row was selected, for example position 3, it becomes -1 and row 3 is
                    // notified with the SELECTION_CHANGED payload, so only that row is rebound. If
                    // nothing was selected, nothing is notified.
                    int previous = adapter.getSelectedPosition();
                    if (-1 != previous) {
                        adapter.setSelectedPosition(-1);
                        if (previous != -1) {
                            adapter.notifyItemChanged(previous, "SELECTION_CHANGED");
                        }
                    }
                } else {
                    // An adapter that was never set throws UninitializedPropertyAccessException
                    // instead of doing nothing.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                break;
            }
            case 1: {
                Fragment fragment = (CallLogFragment)this.clickListener;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // setRenderEffect exists only from API 31, so on older devices dismissal leaves
                // the window untouched.
                if (Build.VERSION.SDK_INT >= 31) {
                    fragment.requireActivity().getWindow().getDecorView().setRenderEffect(null);
                    return;
                }
                break;
            }
            case 2: {
                Fragment fragment = (ContactFragment)this.clickListener;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Build.VERSION.SDK_INT >= 31) {
                    fragment.requireActivity().getWindow().getDecorView().setRenderEffect(null);
                    return;
                }
                break;
            }
            // Any id other than 0, 1 or 2 lands here and needs a FavoriteFragment.
            default: {
                Fragment fragment = (FavoriteFragment)this.clickListener;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Build.VERSION.SDK_INT >= 31) {
                    fragment.requireActivity().getWindow().getDecorView().setRenderEffect(null);
                    return;
                }
            }
        }

    }
}
