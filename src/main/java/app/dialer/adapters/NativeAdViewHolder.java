package app.dialer.adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.support.NativeAdBinding;

/**
 * Native-ad row of the call-log tab. It keeps its adapter and binding; RecentCallsAdapter shows the
 * ad into the binding's container on each full bind.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final RecentCallsAdapter adapter;
    public final NativeAdBinding binding;

    public NativeAdViewHolder(RecentCallsAdapter adapter, NativeAdBinding binding) {
        super((FrameLayout) binding.frame);
        this.adapter = adapter;
        this.binding = binding;
    }
}
