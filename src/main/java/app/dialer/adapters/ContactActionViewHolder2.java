/*
 * Holds a contact row with call, message and mail icons. Each icon is wired once, through
 * CallUtils.setDebouncedClickListener, to a ContactActionClickListener whose kind is 0, 1 or 2.
 * bindPhotoUri loads the given URI into a round avatar with Glide and insets the view when there
 * is no URI.
 */
package app.dialer.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.profile.EmptyContactItemBinding;
import app.contacts2.CallUtils;

public final class ContactActionViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MixedListAdapter adapter;
    public final EmptyContactItemBinding binding;

    public ContactActionViewHolder2(MixedListAdapter adapter, EmptyContactItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ImageView callImage = (ImageView) binding.callImage;
        // The kind value is the only thing that tells the three listeners apart, so it must stay
        // in step with ContactActionClickListener's branches.
        CallUtils.setDebouncedClickListener(callImage, new ContactActionClickListener(this, adapter, 0));
        ImageView messageImage = (ImageView) binding.messageImage;
        CallUtils.setDebouncedClickListener(messageImage, new ContactActionClickListener(this, adapter, 1));
        ImageView mailImage = (ImageView) binding.mailImage;
        CallUtils.setDebouncedClickListener(mailImage, new ContactActionClickListener(this, adapter, 2));
    }

    public final void bindPhotoUri(String str) {
        EmptyContactItemBinding contactActionBinding = this.binding;
        int i = 0;
        // An empty URI gets 35px padding on every side and a non-empty one gets 0. Padding is set
        // on every bind, so a view recycled from an empty row loses the inset again.
        if (str.length() == 0) {
            i = 35;
        }
        ((ImageView) contactActionBinding.photoView).setPadding(i, i, i, i);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this.itemView).load(str).centerCrop();
        // CircleCrop runs after centerCrop to make the avatar round. DiskCacheStrategy.NONE skips
        // Glide's disk cache, so each bind reads the URI again and picks up a photo that changed
        // at the same URI.
        request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into((ImageView) contactActionBinding.photoView);
    }
}
