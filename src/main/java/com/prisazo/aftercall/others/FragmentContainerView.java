package com.prisazo.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f0.A_2;
import f0.S_2;
import f0.a_2;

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

    /**
     * Adds the fragment to this view through a new a_2 transaction. A view with id 0 throws
     * IllegalArgumentException before anything is added.
     */
    public void loadFragment(S_2 fragmentManager, A_2 fragment) {
        a_2 fragmentTransaction = new a_2(fragmentManager);

        int containerViewId = this.getId();
        if (containerViewId != 0) {
            fragmentTransaction.d(containerViewId, fragment, null,  2);
            fragmentTransaction.f(false);
        } else {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
    }


}
