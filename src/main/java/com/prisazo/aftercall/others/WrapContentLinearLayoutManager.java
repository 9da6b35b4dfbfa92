package com.prisazo.aftercall.others;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.q0_2;

/**
 * A LinearLayoutManager whose e0 pass logs IndexOutOfBoundsException instead of propagating it.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(int i) {
        super(i);
    }

    // This method is overridden to catch the IndexOutOfBoundsException in RecyclerView
    @Override
    public final void e0(k0_2 recycler, q0_2 state) {
        // The parent pass may end early; the exception is only logged.
        try {
            // Call the parent class's method
            super.e0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.d("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
