/*
 * Holds the seven views of a compact call-log row and two bindable values, callItem and timeLabel,
 * for subclasses to read when they bind. This class only stores the views and passes the root to
 * ViewDataBinding with no binding component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

/**
 * Data binding of the compact call-log row that CallLogItemBinding2 binds: call type, photo, initial,
 * name and time, from callItem and timeLabel.
 */
public abstract class CallLogItemBaseBinding extends ViewDataBinding {

    public final ImageView typeIcon;
    public final ImageView moreIcon;
    public final ImageView selectIcon;
    public final ImageView photoView;
    public final TextView letterText;
    public final TextView nameText;
    public final TextView timeText;
    /**
     * Left null until something sets it; nothing in this class writes it or timeLabel.
     */
    public CallLogItem callItem;
    public String timeLabel;

    public CallLogItemBaseBinding(View root, ImageView typeIcon, ImageView moreIcon, ImageView selectIcon, ImageView photoView,
            TextView letterText, TextView nameText, TextView timeText) {
        super(null, root, 0);
        this.typeIcon = typeIcon;
        this.moreIcon = moreIcon;
        this.selectIcon = selectIcon;
        this.photoView = photoView;
        this.letterText = letterText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
