/*
 * Flow collector for the contact import selection screen, reused for four flows chosen by mode.
 * Mode 0 feeds the contact list to the adapter, and mode 1 takes the selected count and restyles
 * the import button. Mode 2 takes ImportState updates and drives the progress dialog. Any other
 * mode takes a Boolean that tints the select-all icon. Every branch returns Unit directly, so emit
 * never suspends.
 */
package app.dialer;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads3.AdsManager;
import app.calls.jobs.ImportError;
import app.calls.jobs.ImportIdle;
import app.calls.jobs.ImportLoading;
import app.calls.jobs.ImportState;
import app.calls.jobs.ImportSuccess;
import app.dialer.dialogs.ContactDialog;
import app.dialer.adapters.ContactListAdapter3;

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.core.content.ContextCompat;
import results.DateChangeAdapter;

public final class ImportContactsFlowCollector implements FlowCollector {
    public final int mode;
    public final ImportContactSelectorActivity activity;

    public ImportContactsFlowCollector(ImportContactSelectorActivity importContactSelectorActivity, int mode) {
        this.mode = mode;
        this.activity = importContactSelectorActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                List list = (List) value;
                ContactListAdapter3 adapter = this.activity.contactAdapter;
                // If the list arrives before the adapter is assigned, this throws Kotlin's
                // uninitialized-property exception rather than dropping the list.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(list);
                return unit;
            }
            case 1: {
                int selectedCount = ((Number) value).intValue();
                View importButton;
                int color;
                // A count of zero gets one label and colour resource. Any other count gets a
                // formatted label that takes the count as its argument, plus a second colour.
                if (selectedCount == 0) {
                    activity.getBinding().importButton.setText(activity.getString(2131886254));
                    importButton = activity.getBinding().importButton;
                    color = ContextCompat.getColor(activity, 2131100572);
                } else {
                    activity.getBinding().importButton.setText(activity.getString(2131886255, Integer.valueOf(selectedCount)));
                    importButton = activity.getBinding().importButton;
                    color = ContextCompat.getColor(activity, 2131100499);
                }
                // Both branches set importButton and color, so the tint is applied once here.
                importButton.setBackgroundTintList(ColorStateList.valueOf(color));
                return unit;
            }
            case 2: {
                ImportState state = (ImportState) value;
                // Idle states change nothing; only loading, success and error states are acted on.
                if (!(state instanceof ImportIdle)) {
                    if (state instanceof ImportLoading) {
                        // If selectionHelper is null, loading updates are ignored entirely, and
                        // success or error states skip the dismiss step.
                        Dialog dialog = activity.selectionHelper;
                        if (dialog != null) {
                            // The dialog is shown on the first loading update and then reused, so
                            // later updates only refresh its progress.
                            if (!dialog.isShowing()) {
                                Dialog hiddenDialog = activity.selectionHelper;
                                if (hiddenDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                hiddenDialog.show();
                            }
                            ContactDialog progressDialog = activity.selectionHelper;
                            if (progressDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            ImportLoading loading = (ImportLoading) state;
                            // Copies the current, total and remaining-time values of the loading
                            // state into the dialog.
                            progressDialog.updateProgress(loading.current, loading.total, loading.remainingTime);
                        }
                    } else if (state instanceof ImportSuccess) {
                        // Example: a success state with totalImported of 42 shows "Imported 42
                        // contacts"; the duration argument 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, "Imported " + ((ImportSuccess) state).totalImported + " contacts", 0).show();
                        Dialog dialog = activity.selectionHelper;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The interstitial is skipped once adsChecked is true, a flag that the
                        // contact details back handler also sets.
                        if (!AdsManager.adsChecked) {
                            AdsManager.showInterstitial(activity, AdsManager.loadAdsResponse().getGoogleInterstitial(), new DateChangeAdapter(activity, 17));
                        }
                    } else if (state instanceof ImportError) {
                        // An error only closes the dialog; no message is shown from here.
                        Dialog dialog = activity.selectionHelper;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                return unit;
            }
            default: {
                ImageView selectAllIcon;
                int color;
                // True and false pick different colour resources for the icon tint; a null value
                // would throw on unboxing.
                if ((Boolean) value) {
                    selectAllIcon = activity.getBinding().selectAllIcon;
                    color = ContextCompat.getColor(activity, 2131100499);
                } else {
                    selectAllIcon = activity.getBinding().selectAllIcon;
                    color = ContextCompat.getColor(activity, 2131100500);
                }
                selectAllIcon.setImageTintList(ColorStateList.valueOf(color));
                return unit;
            }
        }
    }
}
