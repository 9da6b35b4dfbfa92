package app.ads.init;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding shared by several screens: each constructor is one screen's layout and fills the
 * fields that screen reads (the others stay null). The untyped fields are cast by the screens.
 */
public final class ActivityMergeContactNumberBinding implements ViewBinding {

    public final ConstraintLayout root;
    // Named by the unreached consent role of app/bridge/TypedHolder.java (createDelegate); nothing sets it.
    public Object parent;
    // merge-duplicates screen (inflate) and the screens that share its names
    public View backButton;
    public View actionButton;
    public View clearButton;
    public View permissionPrompt;
    public RecyclerView duplicatesList;
    public View emptyStateGroup;
    // blocked numbers screen
    public Object bannerContainer;
    public Object divider;
    public Object emptyState;
    public Object rvBlockList;
    public Object actionText;
    public Object titleText;
    public Object messageText;
    public RecyclerView rvBlocked;
    public View emptyText;
    // theme screen
    public Object ivBack;
    public Object nativeContainer;
    public Object darkThemeButton;
    public Object systemThemeButton;
    public Object lightThemeButton;
    public Object themeRadioGroup;
    public Object applyText;
    // intro screen
    public Object viewPager;
    public Object adContainer;
    public Object pageIndicator;
    public Object indicator;
    public Object nextButton;
    public Object button;
    public Object llTextLayout;
    public Object tvIntroMainText;
    public Object tvTitle;
    public Object textSecond;
    public Object tvSkip;
    public Object skip;
    // contacts without a name
    public Object emptyGroup;
    public Object permissionLayout;
    public Object contactsList;
    public Object selectAllCheckBox;
    public Object selectionCheckBox;
    public Object selectAllText;
    public Object recyclerView;
    public Object textView;
    public Object cancelButton;

    /** Merge-duplicates screen. */
    public ActivityMergeContactNumberBinding(ConstraintLayout root, View backButton, View actionButton, View clearButton,
            View permissionPrompt, RecyclerView duplicatesList, View emptyStateGroup) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.clearButton = clearButton;
        this.permissionPrompt = permissionPrompt;
        this.duplicatesList = duplicatesList;
        this.emptyStateGroup = emptyStateGroup;
    }

    /**
     * Blocked numbers screen: root, banner, divider, back, empty state (the prompt for the dialer role or the
     * permissions, with its message and action), list, action, title (the empty list's text), message.
     */
    public ActivityMergeContactNumberBinding(ConstraintLayout root, FrameLayout bannerContainer, View divider,
            ImageView backButton, LinearLayout emptyState, RecyclerView recyclerView, TextView actionText, TextView titleText,
            TextView messageText) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.divider = divider;
        this.backButton = backButton;
        this.emptyState = emptyState;
        this.rvBlockList = recyclerView;
        this.rvBlocked = recyclerView;
        this.emptyText = titleText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /** Theme screen: root, divider, back, native ad frame, dark, system, light, the group, apply. */
    public ActivityMergeContactNumberBinding(ConstraintLayout root, View divider, ImageView backButton,
            FrameLayout nativeContainer, RadioButton darkButton, RadioButton systemButton, RadioButton lightButton,
            RadioGroup themeGroup, TextView applyText) {
        this.root = root;
        this.divider = divider;
        this.backButton = backButton;
        this.ivBack = backButton;
        this.nativeContainer = nativeContainer;
        this.darkThemeButton = darkButton;
        this.systemThemeButton = systemButton;
        this.lightThemeButton = lightButton;
        this.themeRadioGroup = themeGroup;
        this.applyText = applyText;
    }

    /** Intro screen: root, pager, banner, page indicator, next, text block, main text, second text, skip. */
    public ActivityMergeContactNumberBinding(ConstraintLayout root, ViewPager viewPager, FrameLayout adContainer,
            View pageIndicator, TextView nextButton, LinearLayout textLayout, TextView mainText, TextView secondText,
            TextView skip) {
        this.root = root;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
        this.bannerContainer = adContainer;
        this.pageIndicator = pageIndicator;
        this.indicator = pageIndicator;
        this.nextButton = nextButton;
        this.button = nextButton;
        this.llTextLayout = textLayout;
        this.tvIntroMainText = mainText;
        this.tvTitle = secondText;
        this.textSecond = secondText;
        this.tvSkip = skip;
        this.skip = skip;
    }

    /**
     * Contacts-without-a-name screen: root, the permission action (actionButton: a tap asks for the permissions), empty
     * group, back, permission layout, list, the select-all box, the delete action and the title. The delete action is
     * cancelButton (a tap deletes), selectAllText (shown with the select-all box in selection mode) and textView (hidden
     * when the list is empty), as UnnamedContactActivity, SelectionClickListener and UnnamedContactsCallback use them.
     */
    public ActivityMergeContactNumberBinding(ConstraintLayout root, View allowAction, Group emptyGroup, ImageView backButton,
            LinearLayout permissionLayout, RecyclerView contactsList, CheckBox selectionCheckBox, TextView deleteText,
            TextView title) {
        this.root = root;
        this.actionButton = allowAction;
        this.emptyGroup = emptyGroup;
        this.backButton = backButton;
        this.permissionLayout = permissionLayout;
        this.contactsList = contactsList;
        this.selectAllCheckBox = selectionCheckBox;
        this.selectionCheckBox = selectionCheckBox;
        this.titleText = title;
        this.selectAllText = deleteText;
        this.recyclerView = contactsList;
        this.textView = deleteText;
        this.cancelButton = deleteText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the merge-duplicates screen. */
    public static ActivityMergeContactNumberBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_merge_contact_number, null, false);
        int[] ids = {R.id.mergeBackButton, R.id.mergeActionButton, R.id.mergeClearButton, R.id.mergePermissionPrompt,
                R.id.rvDuplicates, R.id.mergeEmptyGroup};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityMergeContactNumberBinding((ConstraintLayout) view, views[0], views[1], views[2], views[3],
                (RecyclerView) views[4], views[5]);
    }
}
