/*
 * Collects flows of ExportContactSelectorActivity and applies each emitted value to its views,
 * with kind selecting the flow. Kind 0 feeds the contact list to the adapter, kind 1 reports that
 * no contacts exist and closes, kind 2 tints the group dropdown, and kind 3 shows the selected
 * group count. Any other kind drives the export from ResultState values: a progress dialog while
 * loading, then, on success, storing the created file in exportFile and opening the document
 * picker with its name. Every branch returns Unit without suspending.
 */
package app.dialer;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;

import app.ads3.AdsManager;
import app.calls.jobs.ErrorState;
import app.calls.jobs.IdleState;
import app.calls.jobs.LoadingState;
import app.calls.jobs.ResultState;
import app.calls.jobs.SuccessState;
import androidx.core.content.ContextCompat;
import app.contacts2.CallUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.dialer.dialogs.ContactDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;

import java.io.File;
import java.util.List;

public final class ExportStateEmitter implements FlowCollector {
    public final int kind;
    public final ExportContactSelectorActivity activity;

    public ExportStateEmitter(ExportContactSelectorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // colorRes starts as blue_solid and is changed only where another color is needed, so kind
        // 2 with true and kind 3 with a nonzero count both use blue_solid.
        int colorRes = R.color.blue_solid;
        Unit unit = Unit.INSTANCE;
        ExportContactSelectorActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                List items = (List) obj;
                ListAdapter contactAdapter = activity.contactAdapter;
                if (contactAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter must be set before the first emission, or this throws
                // UninitializedPropertyAccessException. submitList diffs the new list against the
                // current one.
                contactAdapter.submitList(items);
                return unit;
            case 1:
                Unit emitted = (Unit) obj;
                // The emitted Unit carries no data; the signal alone shows the toast and finishes
                // the activity.
                CallUtils.showToast(activity, "No contacts found");
                activity.finish();
                return unit;
            case 2:
                ImageView ivDropdown;
                if ((Boolean) obj) {
                    int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
                    ivDropdown = activity.getBinding().ivDropdown;
                } else {
                    int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
                    ivDropdown = activity.getBinding().ivDropdown;
                    colorRes = R.color.primary_color;
                }
                ivDropdown.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
                return unit;
            case 3:
                int intValue = ((Number) obj).intValue();
                View tvSelectedGroup;
                if (intValue == 0) {
                    int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
                    activity.getBinding().tvSelectedGroup.setText(activity.getString(R.string.select_group));
                    tvSelectedGroup = activity.getBinding().tvSelectedGroup;
                    colorRes = R.color.transparent;
                } else {
                    int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
                    // For example, a count of 3 fills the selected_groups string with 3 and keeps
                    // the blue_solid tint. A count of 0 restores the select_group text with a
                    // transparent background tint.
                    activity.getBinding().tvSelectedGroup.setText(activity.getString(R.string.selected_groups, new Integer(intValue)));
                    tvSelectedGroup = activity.getBinding().tvSelectedGroup;
                }
                tvSelectedGroup.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
                return unit;
            default:
                ResultState state = (ResultState) obj;
                // IdleState is ignored, and so is any ResultState subtype not handled below.
                if (!(state instanceof IdleState)) {
                    if (state instanceof LoadingState) {
                        Log.e("ExportContactSelectorActivity", "onCreate: loading ");
                        // Loading updates are dropped while no dialog exists. Once it exists, it
                        // is shown on a loading state if hidden, and every loading state updates
                        // current, total and remaining time.
                        Dialog dialog = activity.exportHelper;
                        if (dialog != null) {
                            if (!dialog.isShowing()) {
                                Dialog dialog2 = activity.exportHelper;
                                if (dialog2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                dialog2.show();
                            }
                            ContactDialog contactDialog = activity.exportHelper;
                            if (contactDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            LoadingState loadingState = (LoadingState) state;
                            contactDialog.updateProgress(loadingState.current, loadingState.total, loadingState.remainingTime);
                        }
                    } else if (state instanceof SuccessState) {
                        Log.e("ExportContactSelectorActivity", "onCreate: success");
                        Dialog dialog3 = activity.exportHelper;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        // exportFile acts as a guard: while a file waits for its picker result, a
                        // second SuccessState neither replaces it nor opens another picker.
                        File file = ((SuccessState) state).createdFile;
                        // Ask for a target document only once per exported file
                        if (activity.exportFile == null) {
                            activity.exportFile = file;
                            String fileName = file.getName();
                            AdsManager.appOpenAdShown = true;
                            Intrinsics.checkNotNull(fileName);
                            activity.pickFileLauncher.launch(fileName);
                        }
                        // After this reset to IdleState, a repeated delivery or a new collector
                        // sees an ignored state instead of handling the same success again.
                        activity.getViewModel().exportState.setValue(IdleState.INSTANCE);
                    } else if (state instanceof ErrorState) {
                        Log.e("ExportContactSelectorActivity", "onCreate Error: " + ((ErrorState) state).message);
                    }
                }
                return unit;
        }
    }
}
