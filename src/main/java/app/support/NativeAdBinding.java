/*
 * Holds the frame of a native-ad list row and builds it from item_native_ad. inflate funnels into
 * bind, which needs one child, the ad frame, and throws naming it when it is absent.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_native_ad: a list row that holds a native ad.
 */
public final class NativeAdBinding implements ViewBinding {

    public final FrameLayout root;
    public final FrameLayout nativeContainer;
    public final FrameLayout frame;

    public NativeAdBinding(FrameLayout root, FrameLayout nativeContainer) {
        this.root = root;
        this.nativeContainer = nativeContainer;
        // frame is not looked up; it is the root itself, so both fields point to one FrameLayout.
        this.frame = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the view gets the parent's layout parameters; attaching is
        // done by hand below and then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NativeAdBinding bind(View rootView) {
        int id = R.id.nativeAdFrame;
        missing: {
            FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missing;
            }
            // The root view must be a FrameLayout or this cast fails.
            return new NativeAdBinding((FrameLayout) rootView, nativeContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
