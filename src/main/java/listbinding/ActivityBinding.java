package listbinding;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the contacts-without-number screen and the call detail screen; each
 * constructor fills the fields its screen reads, which the screen casts.
 */
public final class ActivityBinding implements ViewBinding {

    public final ViewGroup root;
    public Object primaryControl;
    public Object secondaryControl;
    public Object iconButton;
    public Object noPermissionLayout;
    public Object recyclerView;
    public Object labelText;
    public Object actionText;
    public Object emptyGroup;
    public Object selectAllCheckBox;
    public Object deleteButton;
    public Object defaultActionView;
    public Object selectionActionView;

    /**
     * Contacts without a number: root, select-all box, empty group, back, permission layout, list, the delete action
     * (labelText = deleteButton: shown with the select-all box in selection mode; a tap deletes) and the permission
     * action (actionText: a tap asks for the contacts permissions), as NoNumberActivity and its listeners use them.
     */
    public ActivityBinding(ConstraintLayout root, CheckBox selectAll, Group emptyGroup, ImageView back,
            LinearLayout noPermissionLayout, RecyclerView recyclerView, TextView labelText, TextView allowText) {
        this.root = root;
        this.primaryControl = selectAll;
        this.selectAllCheckBox = selectAll;
        this.emptyGroup = emptyGroup;
        this.secondaryControl = back;
        this.iconButton = back;
        this.noPermissionLayout = noPermissionLayout;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.actionText = allowText;
        this.deleteButton = labelText;
    }

    /** Call detail: root, edit, delete, back, permission layout, list, title, select-all text. */
    public ActivityBinding(LinearLayout root, ImageView edit, ImageView delete, ImageView back,
            LinearLayout noPermissionLayout, RecyclerView recyclerView, TextView labelText, TextView actionText) {
        this.root = root;
        this.primaryControl = edit;
        this.secondaryControl = delete;
        this.iconButton = back;
        this.defaultActionView = edit;
        this.selectionActionView = delete;
        this.noPermissionLayout = noPermissionLayout;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.actionText = actionText;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
