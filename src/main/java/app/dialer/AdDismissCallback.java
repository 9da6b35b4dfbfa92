/*
 * Runs when an app-open ad finishes: it saves the current time as "lastAdShownTime" in the shared
 * preferences and closes the history activity. Both kinds do exactly the same work.
 */
package app.dialer;

import android.content.SharedPreferences;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

import app.ads3.AppOpenAdHolder;
import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdDismissCallback implements AppOpenAdHolder {

	public final int kind;
	public final UpdatedHistoryActivity activity;

	public AdDismissCallback(UpdatedHistoryActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onAdFinished() {
		UpdatedHistoryActivity activity = this.activity;
		// Example: kind 0 and any other kind both store System.currentTimeMillis() and call
		// finish.
		switch (kind) {
			case 0:
				int stability = UpdatedHistoryActivity.defaultCode;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				long currentTimeMillis = System.currentTimeMillis();
				// Throws if CallUtils.preferences has not been initialised before the ad ends.
				// apply writes the value to memory at once and to disk in the background.
				SharedPreferences sharedPreferences = CallUtils.preferences;
				if (sharedPreferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putLong("lastAdShownTime", currentTimeMillis);
				editor.apply();
				activity.finish();
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				long currentTimeMillis2 = System.currentTimeMillis();
				SharedPreferences sharedPreferences2 = CallUtils.preferences;
				if (sharedPreferences2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				SharedPreferences.Editor editor2 = sharedPreferences2.edit();
				editor2.putLong("lastAdShownTime", currentTimeMillis2);
				editor2.apply();
				activity.finish();
				return;
		}
	}
}
