package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The export / import contact row as ContactListAdapter3 inflates it: the same row as
 * app.viewbinding.ActivityBinding, which ExportableContactHolder and ImportableContactHolder bind.
 */
public final class ActivityBinding extends app.viewbinding.ActivityBinding {

    public ActivityBinding(ConstraintLayout root, ConstraintLayout container, TextView initialText, TextView nameText,
            CheckBox checkBox) {
        super(root, container, initialText, nameText, checkBox);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        app.viewbinding.ActivityBinding row = app.viewbinding.ActivityBinding.inflate(inflater, parent, false);
        return new ActivityBinding(row.root, row.container, row.initialText, row.nameText, row.checkBox);
    }
}
