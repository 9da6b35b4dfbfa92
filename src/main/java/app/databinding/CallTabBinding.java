/*
 * Binds the call log page layout fragment_call_log to typed fields. inflate builds the tree, then
 * bind finds ten required views by id and builds the binding. Several fields are named apart from
 * their ids: emptyLayout comes from emptyGroup, emptyIcon from ivEmptyLog, recentList from
 * rvRecentCalls, tabs from rvTabs and recentsView from recentsShadow. A second constructor lets a
 * caller pass nine views and fills progress by looking it up in the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout fragment_call_log: the call log page: filter tabs, the list of calls, progress and empty state.
 */
public final class CallTabBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * ViewStubs are bound as stubs and are not inflated here, so the views they would create are
     * not part of this binding.
     */
    public final ViewStub defaultDialerStub;
    /**
     * A ConstraintLayout Group, a helper that refers to other views by id rather than containing
     * them.
     */
    public final Group emptyLayout;
    public final ImageView emptyIcon;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;
    public final ViewStub permissionStub;
    public final RecyclerView recentList;
    public final RecyclerView tabs;
    /**
     * Typed only as View, so any view class under recentsShadow is accepted.
     */
    public final View recentsView;
    public final ProgressBar progress;

    public CallTabBinding(ConstraintLayout root, ViewStub defaultDialerStub, Group emptyLayout, ImageView emptyIcon, TextView emptyTitle, TextView emptySubtitle, ViewStub permissionStub, RecyclerView recentList, RecyclerView tabs, View recentsView, ProgressBar progress) {
        this.root = root;
        this.defaultDialerStub = defaultDialerStub;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.permissionStub = permissionStub;
        this.recentList = recentList;
        this.tabs = tabs;
        this.recentsView = recentsView;
        this.progress = progress;
    }

    public CallTabBinding(ConstraintLayout root, ViewStub defaultDialerStub, Group emptyLayout, ImageView emptyIcon, TextView emptyTitle, TextView emptySubtitle, ViewStub permissionStub, RecyclerView recentList, RecyclerView tabs, View recentsView) {
        // progress is whatever root.findViewById returns for R.id.progress; this path makes no
        // missing-view check.
        this(root, defaultDialerStub, emptyLayout, emptyIcon, emptyTitle, emptySubtitle, permissionStub, recentList, tabs, recentsView, (ProgressBar) root.findViewById(R.id.progress));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CallTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates detached, then attaches by hand when asked, so bind always receives the layout
     * root.
     */
    public static CallTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_call_log, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id tracks the current lookup, and a break out of the labelled block reaches the throw with
     * that id. Example: with no rvTabs view, seven lookups succeed, the eighth breaks, and the
     * message names R.id.rvTabs.
     */
    public static CallTabBinding bind(View rootView) {
        int id = R.id.defaultDialerStub;
        missing: {
            ViewStub defaultDialerStub = ViewBindings.findChildViewById(rootView, id);
            if (defaultDialerStub == null) {
                break missing;
            }
            id = R.id.emptyGroup;
            Group emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missing;
            }
            id = R.id.ivEmptyLog;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missing;
            }
            id = R.id.noLogTitle;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missing;
            }
            id = R.id.noLogSubtitle;
            TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitle == null) {
                break missing;
            }
            id = R.id.permissionStub;
            ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
            if (permissionStub == null) {
                break missing;
            }
            id = R.id.rvRecentCalls;
            RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missing;
            }
            id = R.id.rvTabs;
            RecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missing;
            }
            id = R.id.recentsShadow;
            View recentsView = ViewBindings.findChildViewById(rootView, id);
            if (recentsView == null) {
                break missing;
            }
            // progress is the tenth and last required view.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missing;
            }
            // rootView must be a ConstraintLayout or this cast throws.
            return new CallTabBinding((ConstraintLayout) rootView, defaultDialerStub, emptyLayout, emptyIcon, emptyTitle, emptySubtitle, permissionStub, recentList, tabs, recentsView, progress);
        }
        // Only reached after a break, with id still naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
