/*
 * Gathers the main screen's views into one object. inflate inflates the layout unattached and
 * hands it to bind. bind resolves eight required children by id in order and throws on the first
 * missing one, naming it. Two further fields are not looked up; the constructor fills them from
 * views it already received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout activity_new_main: the main screen: search bar, pages, banner and bottom navigation.
 */
public final class MainBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Flow actionBarFlow;
    public final FrameLayout bannerContainer;
    public final BottomNavigationView bottomNav;
    public final FloatingActionButton floatingButton;
    public final ImageView ivMoreDialog;
    public final ImageView ivSearchMore;
    public final EditText searchView;
    public final ViewPager2 viewPager;
    public final ImageView sopSettings;
    public final FloatingActionButton sopBack;

    /**
     * Takes nine views. The two remaining fields are not parameters but copies of two of them.
     */
    public MainBinding(ConstraintLayout root, Flow actionBarFlow, FrameLayout bannerContainer, BottomNavigationView bottomNav, FloatingActionButton floatingButton, ImageView ivMoreDialog, ImageView ivSearchMore, EditText searchView, ViewPager2 viewPager) {
        this.root = root;
        this.actionBarFlow = actionBarFlow;
        this.bannerContainer = bannerContainer;
        this.bottomNav = bottomNav;
        this.floatingButton = floatingButton;
        this.ivMoreDialog = ivMoreDialog;
        this.ivSearchMore = ivSearchMore;
        this.searchView = searchView;
        this.viewPager = viewPager;
        // sopSettings and ivMoreDialog are the same ImageView, and sopBack and floatingButton are
        // the same FloatingActionButton, so a change made through one name shows through the
        // other.
        this.sopSettings = ivMoreDialog;
        this.sopBack = floatingButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated on its own and not attached.
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root that bind expects.
        // attachToParent only controls the later addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_new_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MainBinding bind(View rootView) {
        // id is updated before each lookup, so on a break it holds the id that was not found.
        int id = R.id.actionBarFlow;
        missing: {
            Flow actionBarFlow = ViewBindings.findChildViewById(rootView, id);
            if (actionBarFlow == null) {
                break missing;
            }
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missing;
            }
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missing;
            }
            id = R.id.floatingButton;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missing;
            }
            id = R.id.ivMoreDialog;
            ImageView ivMoreDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreDialog == null) {
                break missing;
            }
            id = R.id.ivSearchMore;
            ImageView ivSearchMore = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchMore == null) {
                break missing;
            }
            // The EditText field searchView is found under the id searchEditText.
            id = R.id.searchEditText;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missing;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missing;
            }
            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is another type.
            return new MainBinding((ConstraintLayout) rootView, actionBarFlow, bannerContainer, bottomNav, floatingButton, ivMoreDialog, ivSearchMore, searchView, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message. Example: a missing bottomNav gives a message ending in id/bottomNav.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
