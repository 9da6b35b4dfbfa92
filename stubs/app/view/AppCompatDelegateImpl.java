// Placeholder for an internal part of AppCompat (the package-private state of AppCompatDelegateImpl) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    public View mActionModeView;
    public Rect mTempRect1;
    public Rect mTempRect2;
    public ViewGroup mSubDecor;
    public Context mContext;
    public View mStatusGuard;
    public boolean mOverlayActionMode;
}
