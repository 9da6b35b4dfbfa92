/*
 * Handles a tap on a reminder row's delete button. It logs an analytics event, removes the
 * reminder from the adapter's list and tells the RecyclerView, then deletes the database row
 * through the hosting fragment and shows or hides that fragment's empty view. Last, it cancels the
 * reminder's notification and alarm. DualModeAdapter creates one listener for each reminder bind
 * and shares its adapter and holder with it.
 */
package callerid.aftercall.adapters;

import app.ui.ReminderFragment;

import entities.ReminderItem;

import app.bridge2.AppBridge;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.prisazo.aftercall.receivers.CallerReminderReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class DeleteClickListener implements View.OnClickListener
{
	public final DualModeAdapter adapter;
	public final ReminderViewHolder holder;
	
	public DeleteClickListener(final DualModeAdapter adapter, final ReminderViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(final View view) {
		final Bundle bundle = new Bundle();
		bundle.putString("Button", "Delete");
		((FirebaseAnalytics)this.adapter.inflater).logEvent("ReminderAdapter", bundle);
		// A position of -1 means the holder is no longer bound. The size check rejects a position
		// past the end of the list, so a late or repeated tap does nothing.
		if (this.holder.getBindingAdapterPosition() != -1 && ((ArrayList)this.adapter.items).size() > this.holder.getBindingAdapterPosition()) {
			// The item is read before it is removed, so its id is still there for the database
			// delete and the alarm cancel.
			final ReminderItem reminderItem = (ReminderItem)((ArrayList)this.adapter.items).get(this.holder.getBindingAdapterPosition());
			((ArrayList)this.adapter.items).remove(this.holder.getBindingAdapterPosition());
			this.adapter.notifyItemRangeRemoved(this.holder.getBindingAdapterPosition(), 1);
			final AppBridge appBridge = (AppBridge)this.adapter.host;
			if (appBridge != null) {
				final ReminderFragment reminderFragment = (ReminderFragment) appBridge.target;
				((SQLiteDatabase)reminderFragment.reminderStore.db).delete("Reminder", "_id=?", new String[] { String.valueOf(reminderItem.id) });
				// 8 and 0 are View.GONE and View.VISIBLE.
				if (((ArrayList)reminderFragment.reminderAdapter.items).size() > 0) {
					reminderFragment.emptyView.setVisibility(8);
				}
				else {
					reminderFragment.emptyView.setVisibility(0);
				}
			}
			// drop the pending notification and alarm of the deleted reminder
			try {
				((NotificationManager)this.adapter.context.getSystemService("notification")).cancel(reminderItem.id);
				final Intent intent = new Intent(this.adapter.context, CallerReminderReceiver.class);
				// AlarmManager.cancel drops alarms whose PendingIntent matches this one, so the
				// receiver class and the reminder id as request code pick out this reminder's
				// alarm.
				final PendingIntent broadcast = PendingIntent.getBroadcast(this.adapter.context, reminderItem.id, intent, 201326592);
				((AlarmManager)this.adapter.context.getSystemService("alarm")).cancel(broadcast);
			}
			catch (Exception ex) {
				// A failure here is only logged, and the list and database removals stay done.
				ex.printStackTrace();
			}
		}
	}
}
