/*
 * Lists saved reminders for a contact. onViewCreated loads all reminders from a ReminderDatabase,
 * copies them into a DualModeAdapter on a RecyclerView, and shows or hides the empty view by
 * count. The add row opens a reminder dialog through ReminderActionClickListener code 0, which
 * reads contactName, contactNumber and analytics from this fragment. A static instance field
 * points at the live fragment from onCreate to onDestroy.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.Fragment;

import app.data2.ReminderDatabase;

import app.bridge2.AppBridge;

import callerid.aftercall.adapters.DualModeAdapter;

import java.util.ArrayList;

public class ReminderFragment extends Fragment {

	/**
	 * Static field that each onCreate sets to the most recent instance and its onDestroy clears.
	 */
	public static ReminderFragment instance;
	public DualModeAdapter reminderAdapter;
	public ArrayList reminders;
	public RecyclerView remindersList;
	public LinearLayout emptyView;
	public LinearLayout addReminderRow;
	public String contactNumber = "";
	public String contactName = "";
	public ReminderDatabase reminderStore;
	public FirebaseAnalytics analytics;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReminderFragment.instance = this;

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.activity_reminder, container, false);
		this.addReminderRow = (LinearLayout) v.findViewById(R.id.llAddReminder);
		this.emptyView = (LinearLayout) v.findViewById(R.id.llNoReminder);
		this.remindersList = (RecyclerView) v.findViewById(R.id.remindersList);
		this.analytics = FirebaseAnalytics.getInstance(getActivity());

		return v;

	}

	@Override
	public final void onResume() {
		super.onResume();

		analytics = FirebaseAnalytics.getInstance(getActivity());

		Bundle params = new Bundle();
		params.putString("Page", "Reminder");
		analytics.logEvent("PageView", params);

	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {

		// A new database object is built on each view creation, so the list is reloaded whenever
		// the view is rebuilt.
		this.reminderStore = new ReminderDatabase(getContext());
		this.reminders = new ArrayList();
		this.reminders = this.reminderStore.getAllReminders();
		Context context = getContext();
		DualModeAdapter adapter = new DualModeAdapter();
		// The adapter's fields are filled by hand, and its items list must exist before the addAll
		// below.
		adapter.items = new ArrayList();
		adapter.context = context;
		adapter.inflater = FirebaseAnalytics.getInstance(context);
		this.reminderAdapter = adapter;
		adapter.host = new AppBridge(this);
		getContext();
		// Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
		// order.
		this.remindersList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		this.remindersList.setAdapter(this.reminderAdapter);
		((ArrayList) this.reminderAdapter.items).addAll(this.reminders);
		this.reminderAdapter.notifyDataSetChanged();
		// For example, zero reminders shows the empty view, and one or more hides it.
		if(reminders.size()>0){
			emptyView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.VISIBLE);
		}

		this.addReminderRow.setOnClickListener(new ReminderActionClickListener(this, 0));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance, set by a later onCreate, from being cleared
		// when an older fragment is destroyed.
		if (ReminderFragment.instance == this) {
			ReminderFragment.instance = null;
		}
	}

}
