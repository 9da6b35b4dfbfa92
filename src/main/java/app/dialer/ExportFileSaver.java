/*
 * Receives the document Uri chosen for a contact export and copies the activity's prepared export
 * file into it. On success it shows an interstitial and afterwards returns to NewMainActivity. The
 * activity's exportFile is the shared state: ExportStateEmitter sets it before launching the
 * picker, and it is cleared here after a picked result whether the copy succeeds or fails. A
 * second ExportFileSaver serves as the ad callback, and its onAdFinished ends the flow.
 */
package app.dialer;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import app.ads3.AdsManager;
import app.ads3.AppOpenAdHolder;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExportFileSaver implements ActivityResultCallback, AppOpenAdHolder {
    public final ExportContactSelectorActivity activity;

    public ExportFileSaver(ExportContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri result = (Uri) obj;
        int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
        ExportContactSelectorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null Uri means no document was picked. Nothing is written, exportFile is cleared so the
        // next SuccessState can launch the document picker again, and no toast is shown.
        if (result != null) {
            File file = activity.exportFile;
            Unit unit = null;
            // With a Uri but no exportFile, unit stays null and only the "No file to save" toast
            // below is shown.
            if (file != null) {
                // Copy the exported file into the document chosen by the user
                try {
                    OutputStream outputStream = activity.getContentResolver().openOutputStream(result);
                    if (outputStream != null) {
                        try {
                            FileInputStream inputStream = new FileInputStream(file);
                            try {
                                // Streams are copied with an 8192-byte buffer. Each catch closes
                                // its stream with the error attached and rethrows, so an
                                // IOException from opening, copying or closing reaches the outer
                                // handler. Any other Throwable propagates after both streams are
                                // closed.
                                ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                            } catch (Throwable copyError) {
                                CloseableKt.closeFinally(inputStream, copyError);
                                throw copyError;
                            }
                            CloseableKt.closeFinally(inputStream, null);
                        } catch (Throwable writeError) {
                            CloseableKt.closeFinally(outputStream, writeError);
                            throw writeError;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Failed to save file", 0).show();
                    activity.exportFile = null;
                    return;
                }
                activity.exportFile = null;
                Toast.makeText(activity, "File saved successfully", 0).show();
                // The new ExportFileSaver passed here receives onAdFinished once the interstitial
                // flow ends.
                AdsManager.showInterstitial(activity, AdsManager.loadAdsResponse().getGoogleInterstitial(), new ExportFileSaver(activity));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                Toast.makeText(activity, "No file to save", 0).show();
            }
        } else {
            activity.exportFile = null;
        }
    }

    @Override
    public void onAdFinished() {
        int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
        ExportContactSelectorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, (Class<?>) NewMainActivity.class);
        intent.setFlags(536870912);
        // The main activity is started first, then this export screen finishes, so the export
        // screen does not stay in the back stack.
        activity.startActivity(intent);
        activity.finish();
    }
}
