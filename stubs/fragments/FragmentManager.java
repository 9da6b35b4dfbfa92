// Placeholder for an internal part of AndroidX Fragment (the fragment manager) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package fragments;

import java.util.ArrayDeque;

import support.FragmentStore;

public abstract class FragmentManager {
    public ArrayDeque launchedFragments;
    public FragmentStore store;

    public abstract void release();
}
