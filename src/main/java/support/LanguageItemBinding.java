/*
 * Inflates or binds one row of the language list and exposes its root, flag image, language name
 * and check icon. Each inflate overload ends in bind. bind requires all three children and throws
 * with the resource name of the first one it cannot find.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_language: one language of the list.
 */
public final class LanguageItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView flagImage;
    public final TextView langName;
    public final ImageView checkIcon;

    public LanguageItemBinding(ConstraintLayout root, ImageView flagImage, TextView langName, ImageView checkIcon) {
        this.root = root;
        this.flagImage = flagImage;
        this.langName = langName;
        this.checkIcon = checkIcon;
    }

    /**
     * The trailing boolean is not read; this constructor only forwards the four views.
     */
    public LanguageItemBinding(ConstraintLayout root, ImageView flagImage, TextView langName, ImageView checkIcon, boolean unused) {
        this(root, flagImage, langName, checkIcon);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates without attaching and adds the view by hand when attachToParent is true, which
     * needs a non-null parent; bind runs in both cases.
     */
    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LanguageItemBinding bind(View rootView) {
        // Lookups run flagImage, then langName, then checkIcon, and id holds the one being
        // searched. If langName is absent, for example, the exception carries its resource name
        // and checkIcon is never looked up.
        int id = R.id.flagImage;
        missing: {
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missing;
            }
            id = R.id.langName;
            TextView langName = ViewBindings.findChildViewById(rootView, id);
            if (langName == null) {
                break missing;
            }
            id = R.id.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missing;
            }
            // rootView is cast to ConstraintLayout, so binding a root of any other type throws
            // ClassCastException.
            return new LanguageItemBinding((ConstraintLayout) rootView, flagImage, langName, checkIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
