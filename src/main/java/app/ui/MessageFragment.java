/*
 * Shows the add-message screen. It inflates the layout, keeps the type radio group, the contact
 * row and the message field, and tracks the chosen message type in selectedType. onCreateView must
 * run before onViewCreated, because onViewCreated attaches listeners to the views the first method
 * looked up. A MessageTypeListener updates selectedType when the radio selection changes, and each
 * resume logs a page-view analytics event.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zentarel.phonecontacts.call.dialer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.Fragment;

import app.reminder.DialogClickListener;

public class MessageFragment extends Fragment {

	/**
	 * Empty until onViewCreated sets the text-message label, so it holds a label only once the
	 * view exists.
	 */
	public String selectedType = "";
	public EditText message;
	public LinearLayout contact;
	public RadioGroup type;
	public FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.activity_add_message, container, false);

		type = (RadioGroup) v.findViewById(R.id.rgType);
		contact = (LinearLayout) v.findViewById(R.id.llSearchContact);
		message = (EditText) v.findViewById(R.id.edMessage);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		Bundle params = new Bundle();
		params.putString("Page", "Message");
		mFirebaseAnalytics.logEvent("PageView", params);

		}

	@Override
	public final void onViewCreated(View v, Bundle savedInstanceState) {
		// This default is the same label the rdMessage branch of MessageTypeListener sets, so the
		// value matches before any radio change.
		selectedType = getActivity().getResources().getString(R.string.type_text_message);
		type.setOnCheckedChangeListener(new MessageTypeListener(this));
		contact.setOnClickListener(new DialogClickListener(this , 1));
	}

}
