/*
 * Row holder whose item view is the FrameLayout from a NativeAdBinding; it keeps the owning
 * ContactListAdapter and the binding for other code to fill.
 */
package app.dialer.adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.support.NativeAdBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final ContactListAdapter adapter;
    public final NativeAdBinding binding;

    public FrameViewHolder(ContactListAdapter contactListAdapter, NativeAdBinding binding) {
        super((FrameLayout) binding.frame);
        this.adapter = contactListAdapter;
        this.binding = binding;
    }
}
