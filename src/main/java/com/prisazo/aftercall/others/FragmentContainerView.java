/*
 * FrameLayout that hosts one fragment at a time: loadFragment replaces whatever fragment the
 * FragmentManager holds in this view's container with the given one, using the view's own id as
 * the container id.
 */
package com.prisazo.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentContainerView extends FrameLayout {

    public FragmentContainerView(Context context) {
        super(context);
        init(null);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    private void init(AttributeSet attrs) {

    }

    public void loadFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // An id of 0 throws before anything is committed; commit() is asynchronous, so the
        // fragment is attached later on the main thread.
        int containerViewId = this.getId();
        if (containerViewId != 0) {
            fragmentTransaction.replace(containerViewId, fragment, null);
            fragmentTransaction.commit();
        } else {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
    }


}
