/*
 * Shows the reminder dialog's color choices as a list, one item per entry of its colorValues
 * array, with a check frame on the selected entry. Each view holder keeps a reference to this
 * adapter so its click handler can change the selection and redraw.
 */
package app.reminder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final DateChangeTarget colors;

    public ColorAdapter(DateChangeTarget dateChangeTarget, Context context) {
        this.colors = dateChangeTarget;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null array gives an empty list instead of an exception.
        return this.colors.colorValues != null ? this.colors.colorValues.length : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder sequence = (ColorViewHolder) holder;
        sequence.colorImage.setImageTintList(ColorStateList.valueOf(this.colors.colorValues[position]));
        // The check frame's visibility depends only on whether position equals selectedColor, so
        // every item must be rebound after the selection changes.
        sequence.checkFrame.setVisibility(position == this.colors.selectedColor ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_color_2, parent, false));
    }
}
