/*
 * Shows one recent-call row and wires its listeners once, when the holder is created. The row tap
 * and the call button share CallLogClickListener with kinds 0 and 1, and a long press goes to
 * ItemLongClickListener. loadPhoto switches the avatar between a Glide-loaded photo and a padded
 * placeholder icon, depending on whether the item has a photo URI.
 */
package app.dialer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

import app.databinding.RecentCallItemBinding;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

public final class CallLogViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AfterCallRecentAdapter adapter;
    public final RecentCallItemBinding binding;

    public CallLogViewHolder(AfterCallRecentAdapter adapter, RecentCallItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        View root = binding.getRoot();
        this.binding = binding;
        root.setOnClickListener(new CallLogClickListener(this, adapter, 0));
        binding.callButton.setOnClickListener(new CallLogClickListener(this, adapter, 1));
        root.setOnLongClickListener(new ItemLongClickListener(this, adapter, 0));
    }

    public final void loadPhoto(CallLogItem callLogItem) {
        RecentCallItemBinding callLogItemBinding = this.binding;
        // An empty URI means no photo. getPhotoUri must not return null here, or length() throws.
        if (callLogItem.getPhotoUri().length() > 0) {
            // Padding goes back to 0 because a recycled view may still carry the 20px padding set
            // by the placeholder branch.
            callLogItemBinding.photoView.setPadding(0, 0, 0, 0);
            ImageView imageView = callLogItemBinding.photoView;
            imageView.setVisibility(0);
            callLogItemBinding.placeholderView.setVisibility(8);
            Context context = this.adapter.context;
            // This is Glide's own null check on the adapter context. It throws
            // NullPointerException with this message before any load starts.
            com.bumptech.glide.util.Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.Glide.get(context).getRequestManagerRetriever().get(context).load(callLogItem.getPhotoUri()).centerCrop().into(imageView);
            imageView.setImageTintList(null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            callLogItemBinding.photoView.setPadding(20, 20, 20, 20);
            ImageView imageView2 = callLogItemBinding.photoView;
            // Clearing cancels any load still pending from this view's previous binding, so a late
            // photo cannot replace the placeholder.
            Glide.with(imageView2).clear(imageView2);
            imageView2.setImageResource(R.drawable.contact_profile_placeholder_new_icon);
            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
