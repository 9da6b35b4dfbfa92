package com.prisazo.aftercall.others;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose e0 pass logs IndexOutOfBoundsException instead of propagating it.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(int i) {
        super(null, i, false);
    }

    // This method is overridden to catch the IndexOutOfBoundsException in RecyclerView
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The parent pass may end early; the exception is only logged.
        try {
            // Call the parent class's method
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.d("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
