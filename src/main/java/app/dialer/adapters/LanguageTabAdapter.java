/*
 * One ListAdapter class serving two lists, chosen by constructor: the DispatchingCallback
 * constructor sets viewType 0 for language rows, and the CallLogActions constructor sets 1 for tab
 * rows. Every method switches on that field, never on the viewType argument RecyclerView passes,
 * so one instance only creates and binds one kind of holder. Rows are inflated by hand and checked
 * child by child. Full binds fill every field, and payload binds only touch the selection state.
 */
package app.dialer.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallWorker;
import app.flow.DispatchingCallback;
import support.LanguageItemBinding;
import androidx.viewbinding.ViewBindings;
import app.dialer.ui.CallLogActions;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel;
import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageTabAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * 0 selects language rows; 1, or any other value, selects tab rows.
     */
    public final int viewType;
    public final Function1 callback;

    public LanguageTabAdapter(DispatchingCallback result) {
        // Each constructor gives DiffCallbackAdapter its own code: 7 here and 11 for the tab list.
        super(new DiffCallbackAdapter(7));
        this.viewType = 0;
        this.callback = result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                {
                    LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
                    Object obj = getItem(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
                    LanguageModel language = (LanguageModel) obj;

                    // Full bind for a language row: the flag drawable, the name, and a check icon
                    // that is VISIBLE when selected or INVISIBLE, keeping its space, otherwise.
                    LanguageItemBinding binding = viewHolder.binding;
                    ((ImageView) binding.flagImage).setImageDrawable(language.getLangImages());
                    ((TextView) binding.langName).setText(language.getLangTxt());
                    ((ImageView) binding.checkIcon).setVisibility(language.isSelected() ? 0 : 4);
                    return;
                }
            default:
                {
                    TabViewHolder viewHolder = (TabViewHolder) holder;
                    Object obj = getItem(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
                    TabItem tabItem = (TabItem) obj;
                    ((TextView) viewHolder.binding.data1).setText(tabItem.getTitle());
                    // updateSelection sets the indicator and the title colour, so a full bind and
                    // a selection-only bind give the same selected look.
                    viewHolder.updateSelection(tabItem);
                    return;
                }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        switch (this.viewType) {
            case 0:
                {
                    LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
                    Intrinsics.checkNotNullParameter(list, "payloads");
                    // Only the first payload counts: if it is not a Boolean the check mark is
                    // hidden. An empty payload list falls back to the full bind.
                    if (!list.isEmpty()) {
                        // A Boolean payload only updates the check mark.
                        Object obj = CollectionsKt.firstOrNull(list);
                        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
                        boolean z = bool != null ? bool.booleanValue() : false;

                        ((ImageView) viewHolder.binding.checkIcon).setVisibility(z ? 0 : 4);
                        return;
                    }
                    onBindViewHolder(holder, i);
                    return;
                }
            default:
                {
                    TabViewHolder viewHolder = (TabViewHolder) holder;
                    Intrinsics.checkNotNullParameter(list, "payloads");
                    if (!list.isEmpty()) {
                        // For tabs, a Boolean first payload re-reads the current item and
                        // reapplies its selection, ignoring the Boolean's value. Any other first
                        // payload changes nothing.
                        Object obj = list.get(0);
                        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
                        if (bool != null) {
                            Object obj2 = getItem(i);
                            Intrinsics.checkNotNullExpressionValue(obj2, "getItem(...)");
                            viewHolder.updateSelection((TabItem) obj2);
                            return;
                        }
                        return;
                    }
                    onBindViewHolder(holder, i);
                    return;
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    LayoutInflater from = LayoutInflater.from(parent.getContext());
                    // Inflated without attaching to the parent, so RecyclerView can add the view
                    // itself.
                    View view = from.inflate(2131558525, parent, false);
                    // i always holds the id being looked up. When a lookup returns null the nested
                    // checks stop, and the exception below names exactly that missing view.
                    int i = R.id.flagImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.flagImage);
                    if (imageView != null) {
                        i = R.id.langName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.langName);
                        if (textView != null) {
                            i = R.id.checkIcon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.checkIcon);
                            if (imageView2 != null) {
                                // All three child views were found, so the binding is built from
                                // them, with the root cast to ConstraintLayout.
                                LanguageItemBinding binding = new LanguageItemBinding((ConstraintLayout) view, imageView, textView, imageView2, false);
                                return new LanguageViewHolder(this, binding);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(i);
                    // Reached only when a required child is missing; the message ends with the
                    // resource name of the id held in i.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                    View view2 = from2.inflate(2131558607, parent, false);
                    // The cast throws ClassCastException if the inflated layout's root is not a
                    // LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) view2;
                    // Same pattern as the language branch: i2 tracks the id being checked so the
                    // exception can name it.
                    int i2 = R.id.data1;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, R.id.data1);
                    if (textView2 != null) {
                        i2 = R.id.data2;
                        View viewH = ViewBindings.findChildViewById(view2, R.id.data2);
                        if (viewH != null) {
                            // The binding wraps the root, the title text view and the indicator
                            // view found above.
                            CallWorker binding2 = new CallWorker(linearLayout, textView2, viewH, 5);
                            return new TabViewHolder(this, binding2);
                        }
                    }
                    String resourceName2 = view2.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
        }
    }

    /**
     * Tab-list constructor: viewType 1 sends every method down the TabViewHolder branch.
     */
    public LanguageTabAdapter(CallLogActions callLogActions) {
        super(new DiffCallbackAdapter(11));
        this.viewType = 1;
        this.callback = callLogActions;
    }
}
