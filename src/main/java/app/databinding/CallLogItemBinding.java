/*
 * Abstract holder for a call-log list row: an icon, a check box, three text views and the
 * CallLogItem to show. inflate builds a CallLogRowBinding from the inflated item layout by id
 * lookups and marks it fully dirty, and subclasses fill the views in executeBindings after
 * setCallLog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

public abstract class CallLogItemBinding extends ViewDataBinding {
    public final TextView durationText;
    public final TextView dateText;

    public static final int NO_ID = 0;
    public final ImageView callTypeIcon;
    public final CheckBox checkBox;
    public CallLogItem callLogItem;
    public final TextView detailView;
    public final TextView nameView;
    public final TextView numberView;

    public CallLogItemBinding(View view, ImageView callTypeIcon, CheckBox checkBox, TextView nameView, TextView numberView, TextView detailView) {
        // No binding component and zero local observable fields.
        super(null, view, NO_ID);
        this.callTypeIcon = callTypeIcon;
        this.checkBox = checkBox;
        this.nameView = nameView;
        this.numberView = numberView;
        this.detailView = detailView;
        // durationText and dateText are other names for detailView and numberView, not separate
        // views.
        this.durationText = detailView;
        this.dateText = numberView;
    }

    public abstract void setCallLog(CallLogItem callLogItem);

    public static CallLogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The finds are passed in constructor order: type icon, check box, name, number slot,
        // detail slot.
        View view = inflater.inflate(R.layout.item_call_log, parent, attachToParent);
        CallLogRowBinding binding = new CallLogRowBinding(view, (ImageView) view.findViewById(R.id.ivCallLogType),
                (CheckBox) view.findViewById(R.id.cbCallLog), (TextView) view.findViewById(R.id.tvCallLogLabel),
                (TextView) view.findViewById(R.id.tvCallLogDate), (TextView) view.findViewById(R.id.tvCallLogDuration));
        // Marking everything dirty makes the first rebind fill the row even before an item is set.
        binding.invalidateAll();
        return binding;
    }
}
