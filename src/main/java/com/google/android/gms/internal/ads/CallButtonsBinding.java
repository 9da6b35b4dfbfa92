/*
 * Binds the inflated item_call_buttons layout to typed fields. inflate runs the layout inflater
 * and hands the view to bind. bind looks up the call button, message button and label by id in
 * that order and fails on the first one that is absent. Each of the three views can also be
 * reached through a second field name.
 */
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_call_buttons: a number with its call and message buttons.
 */
public final class CallButtonsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView callButton;
    public final ImageView messageButton;
    public final TextView label;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView numberText;

    public CallButtonsBinding(ConstraintLayout root, ImageView callButton, ImageView messageButton, TextView label) {
        this.root = root;
        this.callButton = callButton;
        this.messageButton = messageButton;
        this.label = label;
        // leftIcon, rightIcon and numberText hold the same view objects as callButton,
        // messageButton and label, so either name reaches the same view.
        this.leftIcon = callButton;
        this.rightIcon = messageButton;
        this.numberText = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CallButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This overload never attaches the view; parent only supplies layout params to the inflater.
     */
    public static CallButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static CallButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root; attaching
        // happens separately below, when asked.
        View view = inflater.inflate(R.layout.item_call_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CallButtonsBinding bind(View rootView) {
        // id always holds the resource id being looked up, so after a break it names the first
        // missing view; for example, if ivRowCall is found but ivRowMessage is absent, the message
        // reports ivRowMessage.
        int id = R.id.ivRowCall;
        missing: {
            ImageView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missing;
            }
            id = R.id.ivRowMessage;
            ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missing;
            }
            id = R.id.tvRowLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missing;
            }
            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new CallButtonsBinding((ConstraintLayout) rootView, callButton, messageButton, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
