/*
 * Serves three different lists through one RecyclerView adapter. The constructor used fixes a mode
 * for the adapter's life, and every override switches on that mode instead of the view-type
 * argument, so one instance never mixes row kinds. Mode 0 starts empty and shows blocked numbers
 * with views looked up by id and checked. Mode 1 shows contact numbers for selection, and mode 2,
 * reached through the default branches, shows speed dials, both using data binding. items is a
 * public, non-final field, so code that replaces it must also notify the adapter itself.
 */
package app.dialer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactNumberRowBinding;
import app.databinding.SpeedDialContentBinding;
import app.databinding.SpeedDialItemBinding;
import app.dialer.BlockedNumberCallbacks;
import app.support.BlockedNumberBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.BlockedNumbers;
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;
import com.google.android.gms.internal.measurement.K1_2;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: blocked numbers, 1: contact numbers, 2: speed dials
    public final int viewType;
    /**
     * Raw list whose element type depends on the mode: BlockedNumbers, ContactNumber or SpeedDial.
     * An element of the wrong type fails with ClassCastException in onBindViewHolder.
     */
    public List items;
    /**
     * Typed as Object because each constructor receives a different callback type. No method in
     * this class reads it.
     */
    public final Object listener;
    /**
     * Created once from the constructor's context and reused for every onCreateViewHolder call.
     */
    public final LayoutInflater inflater;

    public MultiTypeContactAdapter(Context context, BlockedNumberCallbacks listener) {
        this.viewType = 0;
        // Blocked-number mode starts with Kotlin's shared empty list, so getItemCount returns 0
        // until items is replaced.
        this.items = kotlin.collections.EmptyList.INSTANCE;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Speed-dial constructor. Mode 2 matches no explicit case, so it runs each switch's default
     * branch.
     */
    public MultiTypeContactAdapter(Context context, ArrayList arrayList, ListItemCallback onSpeedDialClickListener) {
        this.viewType = 2;
        this.items = arrayList;
        this.listener = onSpeedDialClickListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
    }

    /**
     * Contact-number constructor, taking the selection activity as its context.
     */
    public MultiTypeContactAdapter(SpeedContactSelectionActivity activity, ArrayList arrayList, K1_2 listener) {
        this.viewType = 1;
        this.items = arrayList;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Every branch returns the same size; the switch only mirrors the shape of the other
        // overrides.
        switch (this.viewType) {
            default: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 0: {
                return this.items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        switch (this.viewType) {
            default: {
                // Speed-dial branch. The holder's binding is cast to SpeedDialContentBinding, and
                // its speedDial variable is set directly instead of through a setter.
                final ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                final SpeedDial speedDial = (SpeedDial) this.items.get(n);
                final SpeedDialContentBinding speedDialContentBinding = (SpeedDialContentBinding) clickableViewHolder.binding;
                speedDialContentBinding.speedDial = speedDial;
                // Setting the dirty bit under the binding's own lock marks the speedDial variable
                // as changed, so the next execution re-evaluates the expressions that use it.
                synchronized (speedDialContentBinding) {
                    speedDialContentBinding.mDirtyFlags |= 1L;
                }
                speedDialContentBinding.notifyChange();
                speedDialContentBinding.invalidateAll();
                // executePendingBindings applies the change now instead of on the next frame, so a
                // recycled row does not briefly show the previous speed dial.
                clickableViewHolder.binding.executePendingBindings();
                return;
            }
            case 1: {
                final ContactNumberHolder contactNumberHolder = (ContactNumberHolder) holder;
                final ContactNumber contactNumber = (ContactNumber) this.items.get(n);
                final ContactNumberRowBinding binding2 = contactNumberHolder.binding;
                binding2.setContactNumber(contactNumber);
                // Selection rows hide the message icon and the type line that
                // ContactNumberViewHolder uses with the same binding class.
                binding2.ivMassageIcon.setVisibility(8);
                binding2.typeText.setVisibility(8);
                binding2.executePendingBindings();
                return;
            }
            case 0: {
                final BlockedNumberViewHolder blockedNumberViewHolder = (BlockedNumberViewHolder) holder;
                final BlockedNumbers blockedNumbers = (BlockedNumbers) this.items.get(n);
                // With an empty name, the number goes into the name slot and the second line is
                // hidden; otherwise the name sits above the number. Both branches set visibility,
                // because a recycled row keeps whatever the last bind left. Example: name "" with
                // number 555 shows only 555.
                if (blockedNumbers.getName().length() == 0) {
                    ((TextView) blockedNumberViewHolder.binding.numberText).setVisibility(8);
                    ((TextView) blockedNumberViewHolder.binding.nameText).setText((CharSequence) blockedNumbers.getNumber());
                }
                else {
                    ((TextView) blockedNumberViewHolder.binding.numberText).setVisibility(0);
                    ((TextView) blockedNumberViewHolder.binding.nameText).setText((CharSequence) blockedNumbers.getName());
                    ((TextView) blockedNumberViewHolder.binding.numberText).setText((CharSequence) blockedNumbers.getNumber());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int n) {
        final LayoutInflater inflater = this.inflater;
        // The view-type argument n is ignored; the mode alone decides which layout is inflated.
        switch (this.viewType) {
            default: {
                final int no_ID = SpeedDialItemBinding.NO_ID;
                final androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
                // attachToParent is false because RecyclerView adds the row to the parent itself.
                final SpeedDialItemBinding inflate = (SpeedDialItemBinding) DataBindingUtil.inflate(inflater, 2131558619, recyclerView, false, mapper);
                return new ClickableViewHolder(this, inflate);
            }
            case 1: {
                final int sRevision = ContactNumberRowBinding.sRevision;
                final androidx.databinding.DataBindingComponent mapper2 = DataBindingUtil.getDefaultComponent();
                final ContactNumberRowBinding inflate2 = (ContactNumberRowBinding) DataBindingUtil.inflate(inflater, 2131558530, recyclerView, false, mapper2);
                return new ContactNumberHolder(this, inflate2);
            }
            case 0: {
                final View inflate3 = inflater.inflate(2131558454, recyclerView, false);
                // missingId always holds the id being looked up, so the exception names the first
                // required child that is absent.
                int missingId = 2131361924;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate3, 2131361924);
                if (textView != null) {
                    missingId = 2131361925;
                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate3, 2131361925);
                    if (textView2 != null) {
                        missingId = 2131361959;
                        // This child and the ImageView checked next must exist, but they are not
                        // kept in the binding.
                        if ((CardView) ViewBindings.findChildViewById(inflate3, 2131361959) != null) {
                            missingId = 2131362222;
                            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate3, 2131362222);
                            if (imageView != null) {
                                missingId = 2131362443;
                                if ((ImageView) ViewBindings.findChildViewById(inflate3, 2131362443) != null) {
                                    // Reached only when all five lookups succeed. The inflated
                                    // root is cast to ConstraintLayout, so the layout's root must
                                    // be one.
                                    return new BlockedNumberViewHolder(this, new BlockedNumberBinding((ConstraintLayout) inflate3, textView, textView2, imageView, 14, false));
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. getResourceName turns the recorded id into
                // its package:type/name form for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            }
        }
    }
}
