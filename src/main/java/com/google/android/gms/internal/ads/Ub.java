package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of the overflow pop-up of the contact and call-history screens: G is the root, F the
 * block item, H and I the other two items. The callers cast the fields.
 */
public final class Ub implements ViewBinding {

    public final Object G;
    public final Object F;
    public final Object H;
    public final Object I;

    public Ub(FrameLayout root, TextView block, TextView second, TextView third) {
        this.G = root;
        this.F = block;
        this.H = second;
        this.I = third;
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) G;
    }

    public static Ub b(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_contact_more, null, false);
        int id = R.id.popupBlock;
        TextView block = ViewBindings.findChildViewById(view, id);
        if (block != null) {
            id = R.id.popupDelete;
            TextView second = ViewBindings.findChildViewById(view, id);
            if (second != null) {
                id = R.id.popupShare;
                TextView third = ViewBindings.findChildViewById(view, id);
                if (third != null) {
                    return new Ub((FrameLayout) view, block, second, third);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
