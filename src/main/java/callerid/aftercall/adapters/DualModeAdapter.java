/*
 * Drives one RecyclerView in one of two modes, fixed when the adapter is built. The no-argument
 * constructor gives reminder mode, and the caller must then assign context, inflater, items and
 * host. The three-argument constructor gives call mode. In reminder mode each row shows a
 * reminder's title, time, date and colour and gets a delete listener. In call mode each row shows
 * the contact name for the call's number when both contacts permissions are granted and a lookup
 * finds one, or else the bare number.
 */
package callerid.aftercall.adapters;

import kotlin.jvm.internal.Intrinsics;

import entities.ReminderItem;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import app.dialer.adapters.ActionViewHolder;

import app.databinding.CallWorker;

import app.callbacks.CallbackLambda;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.CloseableKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DualModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	// 0 lists reminders, 1 lists the calls of a conference
	public final int mode;
	/**
	 * Used for resources in reminder binds and for permission checks and contact lookups in call
	 * mode. In reminder mode it must be set before the first onCreateViewHolder.
	 */
	public Context context;
	// the analytics instance in reminder mode, the layout inflater in call mode
	public Object inflater;
	/**
	 * Holds ReminderItem objects in reminder mode (read as an ArrayList) and Call objects in call
	 * mode.
	 */
	public List items;
	/**
	 * Holds a CallbackLambda in call mode. In reminder mode DeleteClickListener casts it to
	 * AppBridge, and null skips the database step.
	 */
	public Object host;

	public DualModeAdapter() {
		this.mode = 0;
	}

	public DualModeAdapter(final Context context, final ArrayList items, final CallbackLambda callbackLambda) {
		this.mode = 1;
		this.context = context;
		this.items = items;
		this.host = callbackLambda;
		final LayoutInflater from = LayoutInflater.from(context);
		Intrinsics.checkNotNull(from);
		this.inflater = from;
	}
	
	@Override
	public final int getItemCount() {
		// Any mode other than 0 takes the call-mode branch.
		switch (this.mode) {
			default: {
				return this.items.size();
			}
			case 0: {
				return ((ArrayList)this.items).size();
			}
		}
	}
	
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
		switch (this.mode) {
			default: {
				final ActionViewHolder actionViewHolder = (ActionViewHolder)holder;
				final Call call = (Call)this.items.get(n);
				Intrinsics.checkNotNullParameter(call, "call");
				// The number is the handle URI without its scheme, so tel:12345 gives 12345.
				final String s = call.getDetails().getHandle().getSchemeSpecificPart();
				Intrinsics.checkNotNull(s);
				final DualModeAdapter clickHandler = actionViewHolder.clickHandler;
				final int g = ContextCompat.checkSelfPermission(clickHandler.context, "android.permission.READ_CONTACTS");
				String s2 = "";
				// A name is looked up only when both READ_CONTACTS and WRITE_CONTACTS report
				// granted (0). Otherwise s2 stays empty and the number is shown.
				if (g == 0) {
					final Context context = clickHandler.context;
					if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") == 0) {
						// look up the contact name of the number
						final Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(s));
						try {
							// Only the display_name column is asked for, and only the first
							// matching row is used.
							final Cursor query = context.getContentResolver().query(withAppendedPath, new String[] { "display_name" }, null, null, null);
							if (query != null) {
								try {
									if (query.moveToFirst()) {
										final String s6 = query.getString(query.getColumnIndexOrThrow("display_name"));
										Intrinsics.checkNotNullExpressionValue(s6, "getString(...)");
										s2 = s6;
									}
								}
								catch (Throwable t) {
									// The cursor is closed on both the error path and the normal
									// path, and the error is rethrown.
									CloseableKt.closeFinally(query, t);
									throw t;
								}
								CloseableKt.closeFinally(query, null);
							}
						}
						catch (IllegalArgumentException ex) {
							// Catches getColumnIndexOrThrow's IllegalArgumentException after the
							// cursor is closed, leaving the name empty.
							Log.d("ConferenceDisplayAdapter", "getNameOfNum: " + ex.getMessage());
						}
					}
				}
				Log.d("ConferenceDisplayAdapter", "bind: ".concat(s2));
				if (s2.length() > 0) {
					((TextView)actionViewHolder.binding.data2).setText((CharSequence)s2);
					return;
				}
				((TextView)actionViewHolder.binding.data2).setText((CharSequence)s);
				return;
			}
			case 0: {
				final ReminderViewHolder reminderViewHolder = (ReminderViewHolder)holder;
				final ReminderItem reminderItem = (ReminderItem)((ArrayList)this.items).get(n);
				// hh is a 12-hour field with no AM/PM marker, so 14:05 shows as 02:05.
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
				final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E,MMM dd");
				// Today's date is formatted with the same pattern, so comparing the two strings
				// shows whether the reminder falls on today's text date.
				final String string = simpleDateFormat2.format(Calendar.getInstance().getTime()).toString();
				final Date time = new Date(reminderItem.time);
				// Only a non-empty title is written to nameText.
				if (reminderItem.title.length() != 0) {
					reminderViewHolder.nameText.setText((CharSequence)reminderItem.title);
				}
				reminderViewHolder.timeText.setText((CharSequence)simpleDateFormat.format(time).toString());
				String string2 = simpleDateFormat2.format(time).toString();
				if (string.equals(string2)) {
					string2 = this.context.getResources().getString(2131886518);
				}
				reminderViewHolder.dateText.setText((CharSequence)string2);
				reminderViewHolder.colorIcon.setImageTintList(ColorStateList.valueOf(reminderItem.color));
				// A new listener is made on every bind. It reads the holder's position at click
				// time, not n, so earlier removals are taken into account.
				reminderViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, reminderViewHolder));
			}
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
		switch (this.mode) {
			default: {
				Intrinsics.checkNotNullParameter(recyclerView, "parent");
				// Call mode inflates with the stored LayoutInflater, while reminder mode builds
				// one from context.
				final View inflate = ((LayoutInflater)this.inflater).inflate(2131558458, recyclerView, false);
				// n2 tracks which required child is being checked, so the exception names the view
				// that was missing.
				int n2 = 2131362173;
				final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362173);
				if (imageView != null) {
					n2 = 2131362841;
					final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362841);
					if (textView != null) {
						return new ActionViewHolder(this, new CallWorker((LinearLayout)inflate, imageView, textView, 1));
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
			}
			case 0: {
				final View inflate2 = LayoutInflater.from(this.context).inflate(2131558524, recyclerView, false);
				final ReminderViewHolder reminderViewHolder = new ReminderViewHolder(inflate2);
				// The reminder views are found by id without null checks.
				reminderViewHolder.colorIcon = (ImageView)inflate2.findViewById(2131362312);
				reminderViewHolder.nameText = (TextView)inflate2.findViewById(2131362358);
				reminderViewHolder.timeText = (TextView)inflate2.findViewById(2131362360);
				reminderViewHolder.dateText = (TextView)inflate2.findViewById(2131362357);
				reminderViewHolder.deleteButton = (ImageView)inflate2.findViewById(2131362327);
				return reminderViewHolder;
			}
		}
	}
}
