package experiments;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the speed-dial screen: the back icon and the list of the nine slots. */
public final class ExperimentAssignments implements ViewBinding {

    public final LinearLayout root;
    public final Object imageView;
    public final Object recyclerView;

    public ExperimentAssignments(LinearLayout root, ImageView backButton, RecyclerView dialList) {
        this.root = root;
        this.imageView = backButton;
        this.recyclerView = dialList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
