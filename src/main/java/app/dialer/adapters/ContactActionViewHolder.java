/*
 * Binds a contact-style row for a call log entry and wires its three action icons. The call and
 * message icons get a NumberActionLambda with actions 0 and 1, and the mail icon gets a
 * HistoryClickHandler with action 0; all three go through CallUtils.setDebouncedClickListener.
 * bind either refreshes only the photo or, when there is no String payload, fills the photo, the
 * name and the hidden extras. Both paths load the image through loadPhoto.
 */
package app.dialer.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.contacts2.CallUtils;
import app.profile.EmptyContactItemBinding;

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionViewHolder extends RecyclerView.ViewHolder {
    public final EmptyContactItemBinding binding;

    public ContactActionViewHolder(MixedListAdapter adapterArg, EmptyContactItemBinding bindingArg) {
        super((ConstraintLayout) bindingArg.root);
        MixedListAdapter adapter = adapterArg;
        EmptyContactItemBinding binding = bindingArg;
        this.binding = binding;

        ImageView callIcon = (ImageView) binding.callImage;
        Intrinsics.checkNotNullExpressionValue(callIcon, "callImage");
        CallUtils.setDebouncedClickListener(callIcon, new NumberActionLambda(this, adapter, 0));

        ImageView contactImage = (ImageView) binding.messageImage;
        Intrinsics.checkNotNullExpressionValue(contactImage, "messageImage");
        CallUtils.setDebouncedClickListener(contactImage, new NumberActionLambda(this, adapter, 1));

        ImageView mailImage = (ImageView) binding.mailImage;
        Intrinsics.checkNotNullExpressionValue(mailImage, "mailImage");
        CallUtils.setDebouncedClickListener(mailImage, new HistoryClickHandler(adapter, 0));
    }

    public final void bind(CallLogItem item, Object obj) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A String payload is treated as a new photo URI: only the photo reloads, and the texts
        // keep their earlier values.
        if (obj != null && (obj instanceof String)) {
            loadPhoto((String) obj);
        } else {
            loadPhoto(item.getPhotoUri());

            TextView nameView = (TextView) binding.name;
            CharSequence name = item.getName();
            // An empty name falls back to the raw number, so unnamed callers still show something
            // readable.
            nameView.setText(name.length() == 0 ? item.getNumber() : name);

            ((TextView) binding.phonetic).setVisibility(4);
            ((TextView) binding.company).setVisibility(8);
            ((ImageView) binding.badgeView).setVisibility(8);
        }
    }

    /**
     * An empty URI gets 35 pixels of padding on every side and a non-empty one gets none. Either
     * way Glide loads the URI, crops it to the centre, clips it to a circle and stores nothing in
     * its disk cache.
     */
    public final void loadPhoto(String uri) {
        ImageView photoView;
        int padding;
        boolean isEmpty = uri.length() == 0;

        if (isEmpty) {
            photoView = (ImageView) this.binding.photoView;
            padding = 35;
        } else {
            photoView = (ImageView) this.binding.photoView;
            padding = 0;
        }

        photoView.setPadding(padding, padding, padding, padding);

        RequestBuilder<Drawable> request = Glide.with(this.itemView).load(uri).centerCrop()
                .transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);

        request.into((ImageView) this.binding.photoView);
    }
}
