/*
 * Holds one row whose item view is the binding's LinearLayout. The constructor sends taps on the
 * binding's image to a ViewClickDispatcher built from the constant 5, the DualModeAdapter handler
 * and this holder, so the dispatcher can read this holder when a tap arrives.
 */
package app.dialer.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.CallWorker;
import app.dialer.ViewClickDispatcher;
import callerid.aftercall.adapters.DualModeAdapter;

public final class ActionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final DualModeAdapter clickHandler;
    public final CallWorker binding;

    public ActionViewHolder(DualModeAdapter clickHandler, CallWorker binding) {
        super((LinearLayout) binding.data3);
        this.clickHandler = clickHandler;
        this.binding = binding;
        ((ImageView) binding.data1).setOnClickListener(new ViewClickDispatcher(5, clickHandler, this));
    }
}
