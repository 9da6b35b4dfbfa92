package com.google.android.gms.ads.internal.overlay;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of the layout that the permission / empty-state ViewStubs inflate: F is its action
 * text. Subclasses n_2 and OverlayHelper are the names the callers use.
 */
public class StubBinding implements ViewBinding {

    public final View root;
    public final Object F;

    public StubBinding(View root, Object action) {
        this.root = root;
        this.F = action;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds the action text of an inflated stub layout. */
    static TextView findAction(View view) {
        TextView action = ViewBindings.findChildViewById(view, R.id.permissionAction);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.permissionAction)));
        }
        return action;
    }
}
