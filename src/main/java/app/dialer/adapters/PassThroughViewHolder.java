/*
 * Wraps any given view as a RecyclerView holder, adding no binding or listeners.
 */
package app.dialer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PassThroughViewHolder extends RecyclerView.ViewHolder {
    public PassThroughViewHolder(View view) {
        super(view);
    }
}
