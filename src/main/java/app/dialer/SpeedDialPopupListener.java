/*
 * Click handler for the two actions in a speed-dial slot's popup; which action runs depends on
 * which constructor built it. Clearing finds the matching entry in the activity's speedDials list
 * by id, blanks its number and name, then saves and refreshes. Picking records the slot as the
 * activity's selectedDial and launches the contact selection screen through the activity's
 * contactPicker launcher. Both actions dismiss the popup afterwards.
 */
package app.dialer;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialPopupListener implements View.OnClickListener {
    public final int mode;
    public final SpeedDialActivity $activity;
    public final PopupWindow $popupWindow;
    public final SpeedDial $speedDial;

    /**
     * The parameter order activity, popup, slot selects mode 0, the clear action.
     */
    public SpeedDialPopupListener(SpeedDialActivity speedDialActivity, PopupWindow popupWindow, SpeedDial speedDial) {
        this.mode = 0;
        this.$activity = speedDialActivity;
        this.$popupWindow = popupWindow;
        this.$speedDial = speedDial;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Object next;
                Intrinsics.checkNotNullParameter($activity, "this$0");
                Intrinsics.checkNotNullParameter($popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter($speedDial, "$speedDial");

                // The cast assumes speedDials is an ArrayList of SpeedDial; the loop is a
                // first-match search by id.
                Iterator iterator = ((ArrayList<SpeedDial>) $activity.speedDials).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // If no entry has the slot's id, the click throws, and neither the save
                        // nor the dismiss runs.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    next = iterator.next();
                    if (((SpeedDial) next).getId() == $speedDial.getId()) {
                        break;
                    }
                }

                SpeedDial speedDial = (SpeedDial) next;
                // Blanking the fields instead of removing the entry keeps the slot and its id in
                // the list.
                speedDial.setNumber("");
                speedDial.setDisplayName("");

                // Runs before dismiss, so the popup closes only after the cleared slot has been
                // saved and the screen refreshed.
                $activity.saveAndRefresh();
                $popupWindow.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter($activity, "this$0");
                Intrinsics.checkNotNullParameter($speedDial, "$speedDial");
                Intrinsics.checkNotNullParameter($popupWindow, "$popupWindow");
                // Recorded on the activity before the launch, naming the slot this pick targets.
                $activity.selectedDial = $speedDial;
                Intent intent = new Intent($activity, SpeedContactSelectionActivity.class)
                        .putExtra("from", "speedDial");
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                $activity.contactPicker.launch(intent);
                $popupWindow.dismiss();
                return;
            }
        }
    }

    /**
     * The parameter order activity, slot, popup selects mode 1, the pick-contact action.
     */
    public SpeedDialPopupListener(SpeedDialActivity speedDialActivity, SpeedDial speedDial, PopupWindow popupWindow) {
        this.mode = 1;
        this.$activity = speedDialActivity;
        this.$speedDial = speedDial;
        this.$popupWindow = popupWindow;
    }
}
