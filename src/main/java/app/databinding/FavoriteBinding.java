/*
 * Holds typed references to the views of the favourites page and builds them from the inflated
 * layout. inflate inflates the layout and passes the result to bind. bind looks up six child views
 * by id in a fixed order and stops at the first one it cannot find. The root itself is cast to
 * ConstraintLayout and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout fragment_favorite: the favourites page: the list, empty state and permission stub.
 */
public final class FavoriteBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Group layoutEmpty;
    public final ImageView ivEmpty;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptySubtitle;
    public final ViewStub emptyStateStub;
    public final RecyclerView rvFavourite;

    public FavoriteBinding(ConstraintLayout root, Group layoutEmpty, ImageView ivEmpty, TextView tvEmptyTitle, TextView tvEmptySubtitle, ViewStub emptyStateStub, RecyclerView rvFavourite) {
        this.root = root;
        this.layoutEmpty = layoutEmpty;
        this.ivEmpty = ivEmpty;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.emptyStateStub = emptyStateStub;
        this.rvFavourite = rvFavourite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FavoriteBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the returned view is the page root, and adds it to
        // parent by hand when asked. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FavoriteBinding bind(View rootView) {
        // id always holds the id being looked up, so a break leaves it naming the view that was
        // missing.
        int id = R.id.emptyGroup;
        // The labelled block replaces a chain of nested ifs. Any missing view breaks out to the
        // throw below, and reaching the return means all six were found.
        missing: {
            Group layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missing;
            }
            id = R.id.ivEmptyFavourite;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missing;
            }
            id = R.id.noFavouriteTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missing;
            }
            id = R.id.noFavouriteSubtitle;
            TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySubtitle == null) {
                break missing;
            }
            id = R.id.permissionStub;
            ViewStub emptyStateStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateStub == null) {
                break missing;
            }
            id = R.id.rvFavourite;
            RecyclerView rvFavourite = ViewBindings.findChildViewById(rootView, id);
            if (rvFavourite == null) {
                break missing;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FavoriteBinding((ConstraintLayout) rootView, layoutEmpty, ivEmpty, tvEmptyTitle, tvEmptySubtitle, emptyStateStub, rvFavourite);
        }
        // Example: if emptyGroup is found but ivEmptyFavourite is not, id still holds
        // ivEmptyFavourite and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
