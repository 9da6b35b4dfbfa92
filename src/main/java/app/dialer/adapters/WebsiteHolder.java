/*
 * Row holder for a website entry. bind passes the WebsiteData item to the data binding, flags it
 * as changed and runs the bindings at once.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData;

import app.databinding.WebsiteItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WebsiteHolder extends RecyclerView.ViewHolder {
    public final WebsiteItemBinding binding;

    public WebsiteHolder(WebsiteItemBinding websiteItemBinding) {
        super(websiteItemBinding.getRoot());
        this.binding = websiteItemBinding;
    }

    public final void bind(WebsiteData websiteData) {
        Intrinsics.checkNotNullParameter(websiteData, "item");
        WebsiteItemBinding binding = this.binding;
        binding.website = websiteData;
        // Mark the bound item as changed before rebinding
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        // Running the bindings now lets the row show this website before RecyclerView measures it,
        // rather than one frame later.
        this.binding.executePendingBindings();
    }
}
