/*
 * Inflates or binds the full-screen native ad dialog layout and exposes its root, close button and
 * ad container as fields. All three inflate overloads end in bind. bind looks up each required
 * child in turn and builds the binding only when every one is found; otherwise it throws with the
 * resource name of the first missing id.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout dialog_full_screen_native: the full-screen native ad dialog.
 */
public final class FullScreenNativeBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView closeIv;
    public final FrameLayout nativeAdContainer;
    public final ImageView adImage;

    public FullScreenNativeBinding(ConstraintLayout root, ImageView closeIv, FrameLayout nativeAdContainer) {
        this.root = root;
        this.closeIv = closeIv;
        this.nativeAdContainer = nativeAdContainer;
        this.adImage = closeIv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FullScreenNativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenNativeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The view is inflated unattached and added to parent afterwards only on request, so parent
     * must be non-null when attachToParent is true.
     */
    public static FullScreenNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_full_screen_native, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FullScreenNativeBinding bind(View rootView) {
        // id is set before each lookup, so after a break out of the labelled block it names the
        // view that was not found; closeIv is checked before nativeAdContainer.
        int id = R.id.closeIv;
        missing: {
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missing;
            }
            id = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missing;
            }
            // The root view itself must be a ConstraintLayout, or this cast throws.
            return new FullScreenNativeBinding((ConstraintLayout) rootView, closeIv, nativeAdContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
