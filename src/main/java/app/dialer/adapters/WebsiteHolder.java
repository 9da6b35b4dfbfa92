package app.dialer.adapters;

import androidx.recyclerview.widget.t0_2;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData;

import app.databinding.WebsiteItemBinding;
import N6.i_2;

public final class WebsiteHolder extends t0_2 {
    public final WebsiteItemBinding binding;

    public WebsiteHolder(WebsiteItemBinding websiteItemBinding) {
        super(websiteItemBinding.f);
        this.binding = websiteItemBinding;
    }

    /**
     * The website item is stored on the binding before the dirty flag and rebind calls, so the
     * rebind reads this item and not one left from an earlier use of the holder.
     */
    public final void bind(WebsiteData websiteData) {
        i_2.f("item", websiteData);
        WebsiteItemBinding binding = this.binding;
        binding.website = websiteData;
        // Mark the bound item as changed before rebinding
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.j();
        binding.x();
        this.binding.r();
    }
}
