/*
 * Holds one color item's views and wires its color frame to a click listener in mode 0, which
 * records this holder's position as the selected color. The adapter reference lets that listener
 * reach the shared color data and refresh the list.
 */
package app.reminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final FrameLayout colorFrame;
    public final ImageView colorImage;
    public final FrameLayout checkFrame;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        this.adapter = colorAdapter;
        this.colorFrame = (FrameLayout) view.findViewById(R.id.color_frame);
        this.colorImage = (ImageView) view.findViewById(R.id.color);
        this.checkFrame = (FrameLayout) view.findViewById(R.id.selected);
        this.colorFrame.setOnClickListener(new DialogClickListener((Object) this, 0));
    }
}
