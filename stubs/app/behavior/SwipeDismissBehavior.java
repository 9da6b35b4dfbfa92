// Placeholder for an internal part of Material Components (the non-public state of SwipeDismissBehavior) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.behavior;

import android.view.View;

import app.wrapper.MultiWrapper;

public class SwipeDismissBehavior {
    public int swipeDirection;
    public MultiWrapper listener;

    public boolean canSwipeDismissView(View view) {
        throw new UnsupportedOperationException();
    }
}
