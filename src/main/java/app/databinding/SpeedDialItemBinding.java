package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;

/**
 * Abstract holder for a speed-dial row: three text views for the id, name and number, plus the
 * SpeedDial to show. inflate builds a SpeedDialContentBinding from the inflated layout.
 */
public abstract class SpeedDialItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextView idView;
    public final TextView nameView;
    public final TextView numberView;
    /**
     * Assigning this field sets no dirty bit; a new value shows after invalidateAll.
     */
    public SpeedDial speedDial;

    public SpeedDialItemBinding(View view, TextView idView, TextView nameView, TextView numberView) {
        super(null, view, NO_ID);
        this.idView = idView;
        this.nameView = nameView;
        this.numberView = numberView;
    }

    public static SpeedDialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SpeedDialContentBinding(inflater.inflate(R.layout.item_speed_dial, parent, attachToParent));
    }
}
