package app.ads2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the speed-dial contact picker screen (its fields are cast by the screen). The
 * trailing int is the kind the picker passes (20).
 */
public final class SessionService implements ViewBinding {

    public final ConstraintLayout root;
    public final int kind;
    public Object emptyGroup;
    public Object imageView;
    public Object linearLayout;
    public Object recyclerView;
    public Object textView;

    public SessionService(ConstraintLayout root, Group emptyGroup, ImageView backButton, LinearLayout permissionLayout,
            RecyclerView contactList, TextView titleText, int kind) {
        this.root = root;
        this.kind = kind;
        this.emptyGroup = emptyGroup;
        this.imageView = backButton;
        this.linearLayout = permissionLayout;
        this.recyclerView = contactList;
        this.textView = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
