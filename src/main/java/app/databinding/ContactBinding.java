/*
 * Binds the contacts page layout fragment_contact to typed fields. inflate builds the tree, then
 * bind finds twenty required views by id and passes them to the full constructor. That constructor
 * also fills five alias fields that point at views it already holds: fastScrollerThumb,
 * contentView, recyclerView, emptyStateView and progressBar are the same objects as
 * fastScrollerThumbView, rvContactList (twice), layoutEmpty and loadingView. A shorter constructor
 * takes sixteen views and finds the last four through the root's findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerThumbView;
import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerView;

/**
 * View binding of layout fragment_contact: the contacts page: count, account filter, list with fast scroller, selection bar and empty state.
 */
public final class ContactBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final View bannerView;
    public final View divider;
    public final FastScrollerThumbView fastScrollerThumbView;
    public final FastScrollerView fastScrollerView;
    /**
     * A ConstraintLayout Group, a helper that refers to other views by id rather than containing
     * them.
     */
    public final Group layoutEmpty;
    public final ImageView ivClose;
    public final ImageView ivEmpty;
    public final ImageView selectionIcon;
    public final Flow multiSelectionFlow;
    /**
     * A Material BottomNavigationView, despite the Flow suffix in its name.
     */
    public final BottomNavigationView multiSelectionOptionFlow;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptySubtitle;
    /**
     * Bound from R.id.permissionStub and left uninflated.
     */
    public final ViewStub emptyStateStub;
    public final RecyclerView rvContactList;
    public final TextView tvAddNewContact;
    public final TextView tvContactCount;
    public final ImageView ivMenu;
    public final Spinner spinner;
    public final ProgressBar loadingView;
    public final TextView tvAllContacts;
    /**
     * The five fields from here down hold no views of their own; the constructor sets each one to
     * a view already held above, so changes to the view through either name reach the same object.
     */
    public final FastScrollerThumbView fastScrollerThumb;
    public final RecyclerView contentView;
    public final Group emptyStateView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * Stores every view and then derives the alias fields, so the aliases always match their
     * sources whichever constructor is used.
     */
    public ContactBinding(ConstraintLayout root, View bannerView, View divider, FastScrollerThumbView fastScrollerThumbView, FastScrollerView fastScrollerView, Group layoutEmpty, ImageView ivClose, ImageView ivEmpty, ImageView selectionIcon, Flow multiSelectionFlow, BottomNavigationView multiSelectionOptionFlow, TextView tvEmptyTitle, TextView tvEmptySubtitle, ViewStub emptyStateStub, RecyclerView rvContactList, TextView tvAddNewContact, TextView tvContactCount, ImageView ivMenu, Spinner spinner, ProgressBar loadingView, TextView tvAllContacts) {
        this.root = root;
        this.bannerView = bannerView;
        this.divider = divider;
        this.fastScrollerThumbView = fastScrollerThumbView;
        this.fastScrollerView = fastScrollerView;
        this.layoutEmpty = layoutEmpty;
        this.ivClose = ivClose;
        this.ivEmpty = ivEmpty;
        this.selectionIcon = selectionIcon;
        this.multiSelectionFlow = multiSelectionFlow;
        this.multiSelectionOptionFlow = multiSelectionOptionFlow;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.emptyStateStub = emptyStateStub;
        this.rvContactList = rvContactList;
        this.tvAddNewContact = tvAddNewContact;
        this.tvContactCount = tvContactCount;
        this.ivMenu = ivMenu;
        this.spinner = spinner;
        this.loadingView = loadingView;
        this.tvAllContacts = tvAllContacts;
        this.fastScrollerThumb = fastScrollerThumbView;
        this.contentView = rvContactList;
        this.emptyStateView = layoutEmpty;
        this.recyclerView = rvContactList;
        this.progressBar = loadingView;
    }

    public ContactBinding(ConstraintLayout root, View bannerView, View divider, FastScrollerThumbView fastScrollerThumbView, FastScrollerView fastScrollerView, Group layoutEmpty, ImageView ivClose, ImageView ivEmpty, ImageView selectionIcon, Flow multiSelectionFlow, BottomNavigationView multiSelectionOptionFlow, TextView tvEmptyTitle, TextView tvEmptySubtitle, ViewStub emptyStateStub, RecyclerView rvContactList, TextView tvAddNewContact, TextView tvContactCount) {
        // ivMenu, spinner, loadingView and tvAllContacts come from root.findViewById here, with no
        // missing-view check, unlike bind.
        this(root, bannerView, divider, fastScrollerThumbView, fastScrollerView, layoutEmpty, ivClose, ivEmpty, selectionIcon, multiSelectionFlow, multiSelectionOptionFlow, tvEmptyTitle, tvEmptySubtitle, emptyStateStub, rvContactList, tvAddNewContact, tvContactCount, (ImageView) root.findViewById(R.id.ivMenu), (Spinner) root.findViewById(R.id.spinner), (ProgressBar) root.findViewById(R.id.loadingView), (TextView) root.findViewById(R.id.tvAllContacts));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root has no layout params from a parent and is not attached.
     */
    public static ContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only; the view is not added to it.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates detached and adds the view to the parent itself, so bind gets the layout root and
     * not the parent.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each required view in order and keeps the current id in id; a missing view breaks
     * out of the labelled block, and the throw below names that id. Example: without a
     * tvContactCount view, fifteen lookups pass, the sixteenth breaks, and the message ends with
     * the resource name of R.id.tvContactCount.
     */
    public static ContactBinding bind(View rootView) {
        int id = R.id.bannerView;
        missing: {
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missing;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing;
            }
            id = R.id.fastScrollerThumbView;
            FastScrollerThumbView fastScrollerThumbView = ViewBindings.findChildViewById(rootView, id);
            if (fastScrollerThumbView == null) {
                break missing;
            }
            id = R.id.fastScrollerView;
            FastScrollerView fastScrollerView = ViewBindings.findChildViewById(rootView, id);
            if (fastScrollerView == null) {
                break missing;
            }
            // Looked up under emptyGroup and stored as layoutEmpty, and through it as
            // emptyStateView.
            id = R.id.emptyGroup;
            Group layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missing;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missing;
            }
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missing;
            }
            // The id ivSelectAll becomes the selectionIcon field.
            id = R.id.ivSelectAll;
            ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectionIcon == null) {
                break missing;
            }
            id = R.id.multiSelectionFlow;
            Flow multiSelectionFlow = ViewBindings.findChildViewById(rootView, id);
            if (multiSelectionFlow == null) {
                break missing;
            }
            // Typed as BottomNavigationView; another view class under this id fails the assignment
            // cast.
            id = R.id.multiSelectionOptions;
            BottomNavigationView multiSelectionOptionFlow = ViewBindings.findChildViewById(rootView, id);
            if (multiSelectionOptionFlow == null) {
                break missing;
            }
            // noDataTitle and noDataSubtitle fill tvEmptyTitle and tvEmptySubtitle.
            id = R.id.noDataTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missing;
            }
            id = R.id.noDataSubtitle;
            TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySubtitle == null) {
                break missing;
            }
            id = R.id.permissionStub;
            ViewStub emptyStateStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateStub == null) {
                break missing;
            }
            // The one list view; through the constructor it is stored under three field names.
            id = R.id.rvContactList;
            RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
            if (rvContactList == null) {
                break missing;
            }
            id = R.id.tvAddNewContact;
            TextView tvAddNewContact = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewContact == null) {
                break missing;
            }
            id = R.id.tvContactCount;
            TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCount == null) {
                break missing;
            }
            // These last four are required here, so a binding returned by bind always has ivMenu,
            // spinner, loadingView and tvAllContacts set.
            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missing;
            }
            // The spinner gets no adapter here; bind only finds it.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missing;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missing;
            }
            id = R.id.tvAllContacts;
            TextView tvAllContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvAllContacts == null) {
                break missing;
            }
            // The cast requires the root of fragment_contact to be a ConstraintLayout.
            return new ContactBinding((ConstraintLayout) rootView, bannerView, divider, fastScrollerThumbView, fastScrollerView, layoutEmpty, ivClose, ivEmpty, selectionIcon, multiSelectionFlow, multiSelectionOptionFlow, tvEmptyTitle, tvEmptySubtitle, emptyStateStub, rvContactList, tvAddNewContact, tvContactCount, ivMenu, spinner, loadingView, tvAllContacts);
        }
        // Reached only after a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a binding with a null required view; it throws instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
