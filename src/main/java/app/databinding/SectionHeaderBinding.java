/*
 * Abstract holder for a section header: the root ConstraintLayout, a text view and a label string.
 * inflate uses the inflated root itself as the layout, finds the text view by id, and calls
 * invalidateAll so the first pass runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zentarel.phonecontacts.call.dialer.R;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ConstraintLayout layout;
    /**
     * executeBindings reads this to decide visibility; assigning it sets no dirty bit.
     */
    public String label;
    public final TextView labelView;

    public SectionHeaderBinding(View view, ConstraintLayout layout, TextView labelView) {
        super(null, view, NO_ID);
        this.layout = layout;
        this.labelView = labelView;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_section_header, parent, attachToParent);
        SectionHeaderContentBinding binding = new SectionHeaderContentBinding(view, (ConstraintLayout) view,
                (TextView) view.findViewById(R.id.tvRingtoneName));
        binding.invalidateAll();
        return binding;
    }
}
