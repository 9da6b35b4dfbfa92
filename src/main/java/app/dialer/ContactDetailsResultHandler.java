/*
 * Callbacks for ContactDetailsActivity. As an activity-result callback, it reads a ringtone
 * picker's result; when a URI came back and a contact is loaded, it starts an UpdateRingtoneTask
 * for that contact on the view model's scope. As an ad holder, onAdFinished stores the current
 * time as lastAdShownTime and closes the activity. Both kind branches of onAdFinished do the same
 * thing.
 */
package app.dialer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.ads3.AppOpenAdHolder;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.contacts2.CallUtils;
import app.calls.jobs.UpdateRingtoneTask;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ContactDetailsResultHandler implements AppOpenAdHolder, ActivityResultCallback {
    /**
     * Read only by onAdFinished; onActivityResult ignores it.
     */
    public final int kind;
    public final ContactDetailsActivity activity;

    public ContactDetailsResultHandler(ContactDetailsActivity contactDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult resultData = (ActivityResult) obj;
        int defaultIndex = ContactDetailsActivity.DEFAULT_INDEX;
        ContactDetailsActivity contactDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(contactDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(resultData, "result");
        // -1 is Activity.RESULT_OK. A cancelled or any other result leaves the ringtone unchanged.
        if (resultData.getResultCode() == -1) {
            Intent intent = resultData.getData();
            // A missing result intent and a missing extra both give a null URI, which ends the
            // method with no change.
            Uri uri = intent != null ? (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
            if (uri != null) {
                // If the activity's contact has not been loaded yet, the picked ringtone is
                // dropped.
                ContactDetails contactDetails = contactDetailsActivity.contactDetails;
                if (contactDetails != null) {
                    ContactsViewModel viewModel = contactDetailsActivity.getViewModel();
                    String id = contactDetails.getId();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(id, "contactId");
                    // Launched in viewModelScope, so the update continues after this activity
                    // finishes and is cancelled only when the view model is cleared. The id and
                    // uri are captured as they are at this moment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateRingtoneTask(viewModel, id, uri).invoke((Continuation) continuation));
                }
            }
        }
    }

    @Override
    public final void onAdFinished() {
        ContactDetailsActivity contactDetailsActivity = this.activity;
        // Kind only chooses between two branches with the same steps: 0, and every other value.
        switch (this.kind) {
            case 0:
                int defaultIndex = ContactDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(contactDetailsActivity, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = CallUtils.preferences;
                // If the shared preferences were never initialized, this throws and the activity
                // is not finished.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("lastAdShownTime", currentTimeMillis);
                editor.apply();
                // finish comes after apply has queued the timestamp write.
                contactDetailsActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(contactDetailsActivity, "this$0");
                long currentTimeMillis2 = System.currentTimeMillis();
                SharedPreferences sharedPreferences2 = CallUtils.preferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putLong("lastAdShownTime", currentTimeMillis2);
                editor2.apply();
                contactDetailsActivity.finish();
                return;
        }
    }
}
