/*
 * Holds the five views of one reminder row. DualModeAdapter assigns them right after construction,
 * then reads them while binding and when wiring the delete listener.
 */
package callerid.aftercall.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder
{
	public ImageView colorIcon;
	public ImageView deleteButton;
	public TextView dateText;
	public TextView nameText;
	public TextView timeText;
	
	public ReminderViewHolder(final View view) {
		super(view);
	}
}
