/*
 * Shows a contact's ringtone in a row of a MixedListAdapter. bind stores the ringtone string on
 * the data binding, then calls showRingtone to write a readable label into the text view. Last, it
 * attaches a debounced click listener on the row's layout that calls back into the adapter. The
 * adapter's context is used both to look up the tone and to read its title.
 */
package app.dialer.adapters;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import app.callbacks.CallbackLambda;
import app.contacts2.CallUtils;
import app.databinding.SectionHeaderBinding;
import app.databinding.SectionHeaderContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RingtoneHolder extends RecyclerView.ViewHolder {

    public final MixedListAdapter adapter;
    public final SectionHeaderBinding binding;

    public RingtoneHolder(MixedListAdapter mixedListAdapter, SectionHeaderBinding sectionHeaderBinding) {
        super(sectionHeaderBinding.getRoot());
        this.adapter = mixedListAdapter;
        this.binding = sectionHeaderBinding;
    }

    public final void bind(ContactDetails contactDetails) {
        Intrinsics.checkNotNullParameter(contactDetails, "item");
        SectionHeaderContentBinding binding = (SectionHeaderContentBinding) this.binding;
        binding.label = contactDetails.getRingtone();
        synchronized (binding) {
            // The dirty flags are guarded by the binding's own lock.
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        showRingtone(contactDetails);
        this.binding.executePendingBindings();
        ConstraintLayout layout = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "llRingtoneShare");
        // The listener is set on every bind, which replaces whatever listener the recycled layout
        // had before.
        CallUtils.setDebouncedClickListener(
                layout,
                (kotlin.jvm.functions.Function1) new CallbackLambda(this.adapter, 17));
    }

    /**
     * An empty ringtone string is written to the label as is, leaving it blank. Only a non-empty
     * value is parsed as a URI and shown by the tone's title from RingtoneManager, or as is when
     * no tone can be opened for it.
     */
    public final void showRingtone(ContactDetails contactDetails) {
        Intrinsics.checkNotNullParameter(contactDetails, "item");
        TextView textView;
        String str;
        if (contactDetails.getRingtone().length() > 0) {
            textView = this.binding.labelView;
            MixedListAdapter adapter = this.adapter;
            // Both the lookup and getTitle use the adapter's context, so the holder needs no
            // context of its own.
            Ringtone ringtone = RingtoneManager.getRingtone((Context) adapter.context, Uri.parse(contactDetails.getRingtone()));
            str = ringtone != null ? ringtone.getTitle((Context) adapter.context) : contactDetails.getRingtone();
        } else {
            textView = this.binding.labelView;
            str = contactDetails.getRingtone();
        }
        // Both branches end here, so the label is always overwritten and no text is left over from
        // a recycled row.
        textView.setText(str);
    }
}
