/*
 * Shows call options for one contact. onCreate reads the contact name and number from the required
 * arguments, onCreateView looks up the option rows, and onViewCreated decides whether the
 * add-contact row appears. It also gives each row a MoreOptionClickListener with its own action
 * code. The listener reads contactNumber and mFirebaseAnalytics from this fragment, so both must
 * be set before the first click, and each resume logs a page-view event.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarel.phonecontacts.call.dialer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callinfo.CallInfoSettings;

import androidx.fragment.app.Fragment;

public class MoreOptionFragment extends Fragment {

	public CallInfoSettings callInfo;
	public TextView name;
	public LinearLayout addContactLayout;
	public LinearLayout editLayout;
	public ImageView contactImage;
	public LinearLayout emailLayout;
	public String contactNumber = "";
	public String strContactName = "";
	public FirebaseAnalytics mFirebaseAnalytics;
	public LinearLayout messageLayout;
	public LinearLayout webPageLayout;
	public LinearLayout permissionLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requireArguments throws IllegalStateException when no arguments bundle was set, so every
		// caller must supply one.
		requireArguments().getString("contactID");
		strContactName = requireArguments().getString("contactName");
		// getString returns null for a missing key, which replaces the empty-string defaults of
		// these fields.
		contactNumber = requireArguments().getString("contactNumber");

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_call_info, container, false);

		this.contactImage = (ImageView) v.findViewById(R.id.imgCall);
		this.name = (TextView) v.findViewById(R.id.txtContactName);

		this.addContactLayout = (LinearLayout) v.findViewById(R.id.llAddContact);
		this.messageLayout = (LinearLayout) v.findViewById(R.id.llMessage);
		this.emailLayout = (LinearLayout) v.findViewById(R.id.llEmail);
		this.editLayout = (LinearLayout) v.findViewById(R.id.llEditContact);
		this.webPageLayout = (LinearLayout) v.findViewById(R.id.llWeb);
		this.permissionLayout = (LinearLayout) v.findViewById(R.id.llPermission);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		Bundle params = new Bundle();
		params.putString("Page", "MoreOption");
		mFirebaseAnalytics.logEvent("PageView", params);

	}

	@Override
	public final void onViewCreated(View v, Bundle savedInstanceState) {
		// TextUtils.isEmpty treats null and "" alike, so a nameless caller shows the add-contact
		// row with a placeholder image and label instead of a name.
		if (TextUtils.isEmpty(strContactName)) {
			this.addContactLayout.setVisibility(View.VISIBLE);
			this.contactImage.setImageResource(R.drawable.ic_dp_with);
			this.name.setText(requireContext().getString(R.string.add_contact));
		}
		else {
			this.addContactLayout.setVisibility(View.GONE);
		}

		// Codes map to MoreOptionClickListener branches: 0 add contact, 1 message, 2 mail, 3
		// calendar (used by the edit row), 4 web search, and 5 falls to the default call-feature
		// branch.
		this.addContactLayout.setOnClickListener(new MoreOptionClickListener(this, 0));

		this.messageLayout.setOnClickListener(new MoreOptionClickListener(this, 1));

		this.emailLayout.setOnClickListener(new MoreOptionClickListener(this, 2));

		this.editLayout.setOnClickListener(new MoreOptionClickListener(this, 3));

		this.webPageLayout.setOnClickListener(new MoreOptionClickListener(this, 4));

		this.permissionLayout.setOnClickListener(new MoreOptionClickListener(this, 5));



	}

}
