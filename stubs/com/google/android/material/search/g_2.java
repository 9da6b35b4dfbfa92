// Placeholder for an internal part of Material Components (the search bar animation helper) that the copied, unreached code in app/dialer/CallBackgroundTask.java names
// (CallBackgroundTask is built only in modes 0 and 1, by CallScreenActivity; nothing constructs mode 2); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.search;

import android.animation.Animator;
import android.view.View;

import com.google.android.gms.internal.ads.Gr;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Set;

public final class g_2 {
    public Set b;
    public Animator i;

    public static Gr a(SearchBar searchBar, View view, AppBarLayout appBarLayout) {
        throw new UnsupportedOperationException();
    }
}
