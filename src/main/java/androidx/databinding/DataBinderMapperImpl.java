/*
 * Picks a binding for an inflated single-root view by its layout id. The contact search row gets a
 * ContactRowBinding2 built from six child views found by id, the number row goes through
 * ContactNumberRowBinding.bind, and the speed-dial slot just wraps the view. Any other layout id,
 * multi-root layout, tag or BR id gives null or 0.
 */
package androidx.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.R;

import app.databinding.ContactNumberRowBinding;
import app.databinding.ContactRowBinding2;
import app.databinding.SpeedDialContentBinding;

/**
 * Tells DataBindingUtil which binding class belongs to each data-binding layout that is inflated
 * through it: the contact search row, the contact number row and the speed-dial slot.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_contact_search) {
            // Each child is looked up under the given root, and the casts assume the view types
            // that item_contact_search declares for those ids.
            return new ContactRowBinding2(view, (CardView) view.findViewById(R.id.cardContact),
                    (LinearLayout) view.findViewById(R.id.contactRowLayout), (ImageView) view.findViewById(R.id.ivContactRowPhoto),
                    (TextView) view.findViewById(R.id.tvContactRowLetter), (TextView) view.findViewById(R.id.tvName),
                    (TextView) view.findViewById(R.id.tvNumber));
        }
        if (layoutId == R.layout.item_contact_number) {
            return ContactNumberRowBinding.bind(view);
        }
        if (layoutId == R.layout.item_speed_dial) {
            return new SpeedDialContentBinding(view);
        }
        // Layouts other than these three get no binding from this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returning 0 for every tag means layouts are matched only by id, never by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
