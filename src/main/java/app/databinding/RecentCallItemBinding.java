/*
 * Declares the views of a call-log row and the two values bound into them, and leaves setItem and
 * setDateTime to subclasses. inflate builds the concrete CallLogDetailBinding and finds seven
 * views for its constructor. It then sets simIcon separately and invalidates, so a binding pass is
 * requested with every field in place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

/**
 * Data binding of a call-log row (layout item_recent_call): avatar, photo, call button, call type,
 * date, initial and name. CallLogDetailBinding binds callLogItem and dateText into them.
 */
public abstract class RecentCallItemBinding extends ViewDataBinding {

    public final ImageView avatarBackground;
    public final ImageView badgeView;
    public final ImageView callButton;
    public final ImageView callTypeIcon;
    public final TextView dateView;
    public final TextView headerView;
    public final TextView nameView;
    public final ImageView photoView;
    public final TextView letterBackground;
    public final TextView placeholderView;
    /**
     * Not final and not a constructor argument; inflate assigns it after construction.
     */
    public ImageView simIcon;
    public CallLogItem callLogItem;
    public String dateText;

    /**
     * photoView refers to the same view as badgeView, and letterBackground and placeholderView
     * refer to the same view as headerView. This constructor neither tags the root nor requests a
     * rebind.
     */
    public RecentCallItemBinding(View root, ImageView avatarBackground, ImageView badgeView, ImageView callButton,
            ImageView callTypeIcon, TextView dateView, TextView headerView, TextView nameView) {
        super(null, root, 0);
        this.avatarBackground = avatarBackground;
        this.badgeView = badgeView;
        this.callButton = callButton;
        this.callTypeIcon = callTypeIcon;
        this.dateView = dateView;
        this.headerView = headerView;
        this.nameView = nameView;
        this.photoView = badgeView;
        this.letterBackground = headerView;
        this.placeholderView = headerView;
    }

    public abstract void setItem(CallLogItem item);

    public abstract void setDateTime(String dateTime);

    public static RecentCallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_recent_call, parent, attachToParent);
        // CallLogDetailBinding is returned as this abstract type, so it must extend it.
        CallLogDetailBinding binding = new CallLogDetailBinding(view, (ImageView) view.findViewById(R.id.ivRecentAvatar),
                (ImageView) view.findViewById(R.id.ivRecentPhoto), (ImageView) view.findViewById(R.id.ivRecentCall),
                (ImageView) view.findViewById(R.id.ivRecentType), (TextView) view.findViewById(R.id.tvRecentDate),
                (TextView) view.findViewById(R.id.tvRecentLetter), (TextView) view.findViewById(R.id.tvRecentName));
        binding.simIcon = view.findViewById(R.id.ivRecentSim);
        // Runs after simIcon is set, marking all bindings dirty and asking for a rebind.
        binding.invalidateAll();
        return binding;
    }
}
