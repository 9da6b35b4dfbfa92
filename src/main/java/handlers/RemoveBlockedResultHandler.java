/*
 * Binds the language screen layout to typed view fields. inflate builds the tree and passes it to
 * bind, which looks up six required children by id in a fixed order. A missing child ends in a
 * NullPointerException naming it; otherwise bind builds the binding with the root cast to
 * ConstraintLayout.
 */
package handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout activity_language: the language screen: back, title, next, the language list and the native ad container.
 */
public final class RemoveBlockedResultHandler implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView nextIcon;
    public final View divider;
    public final ImageView backIcon;
    public final FrameLayout nativeContainer;
    public final RecyclerView recyclerView;
    public final TextView title;

    public RemoveBlockedResultHandler(ConstraintLayout root, ImageView nextIcon, View divider, ImageView backIcon, FrameLayout nativeContainer, RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.nextIcon = nextIcon;
        this.divider = divider;
        this.backIcon = backIcon;
        this.nativeContainer = nativeContainer;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Builds the binding from five views already found; it looks up the title under root by the
     * tvTitle id, then runs the full constructor.
     */
    public RemoveBlockedResultHandler(ConstraintLayout root, ImageView nextIcon, View divider, ImageView backIcon, FrameLayout nativeContainer, RecyclerView recyclerView, int kind) {
        this(root, nextIcon, divider, backIcon, nativeContainer, recyclerView, (TextView) root.findViewById(R.id.tvTitle));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RemoveBlockedResultHandler inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemoveBlockedResultHandler inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RemoveBlockedResultHandler inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so inflate returns the layout root itself; with attachToParent true
        // that root is added to parent afterwards, and bind receives the same root either way.
        View view = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RemoveBlockedResultHandler bind(View rootView) {
        // id always holds the id being looked up, so after an early break it names the view that
        // was missing; for example, with no rvLanguage the lookups stop there and tvTitle is never
        // searched.
        int id = R.id.ivNext;
        missing: {
            ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missing;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing;
            }
            id = R.id.ivLanguageBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missing;
            }
            id = R.id.nativeContainer;
            FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missing;
            }
            id = R.id.rvLanguage;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            // Reached only after all six lookups succeed; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new RemoveBlockedResultHandler((ConstraintLayout) rootView, nextIcon, divider, backIcon, nativeContainer, recyclerView, title);
        }
        // The exception carries the full resource name of the missing id, such as the name for
        // ivLanguageBack when that icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
