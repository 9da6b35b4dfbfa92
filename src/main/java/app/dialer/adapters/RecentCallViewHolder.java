package app.dialer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.contacts2.CallUtils;
import app.databinding.RecentCallItemBinding;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

/**
 * Row of the call-log tab (RecentCallsAdapter). Listeners are attached once here and read the
 * current item when clicked: a row tap calls the number (RecentCallClickListener mode 0), the call
 * button opens the call history (mode 1), and a long press selects the row and opens its menu
 * (ItemLongClickListener kind 3).
 */
public final class RecentCallViewHolder extends RecyclerView.ViewHolder {
    public final RecentCallsAdapter adapter;
    public final RecentCallItemBinding binding;

    public RecentCallViewHolder(RecentCallsAdapter adapter, RecentCallItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        View root = binding.getRoot();
        CallUtils.setDebouncedClickListener(root, new RecentCallClickListener(this, adapter, 0));
        CallUtils.setDebouncedClickListener(binding.callButton, new RecentCallClickListener(this, adapter, 1));
        root.setOnLongClickListener(new ItemLongClickListener(this, adapter, 3));
    }

    /**
     * A non-empty photo URI shows the photo edge to edge; an empty one shows the padded
     * placeholder icon.
     */
    public final void bindPhoto(CallLogItem item) {
        ImageView photoView = this.binding.photoView;
        if (item.getPhotoUri().length() > 0) {
            photoView.setPadding(0, 0, 0, 0);
            photoView.setVisibility(View.VISIBLE);
            this.binding.placeholderView.setVisibility(View.GONE);
            Context context = this.adapter.getContext();
            Glide.with(context).load(item.getPhotoUri()).centerCrop().into(photoView);
            photoView.setImageTintList(null);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            photoView.setPadding(20, 20, 20, 20);
            Glide.with(this.adapter.getContext()).clear(photoView);
            photoView.setImageResource(R.drawable.contact_profile_placeholder_new_icon);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
