/*
 * Handles taps on the export-contact selector by click id. Id 0 toggles selection of all rows, 1
 * closes the screen, 2 clears and unfocuses the search bar, 3 and 4 focus it, and any other id
 * exports the selected contacts. Selection state lives in the view model's contacts value. Rows
 * flagged isAlphabeticIndex are skipped by both select-all and export.
 */
package app.dialer

import android.content.res.ColorStateList
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

import app.dialer.dialogs.ContactDialog
import app.contacts2.CallUtils

class ExportContactSelectorClickListener(
    private val activity: ExportContactSelectorActivity,
    private val clickId: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when(clickId) {
            // Select/Deselect All
            0->{
                val contacts = activity.viewModel.contacts
                val current = contacts.value.filter { !it.isAlphabeticIndex }
                // If every contact row is already selected, all become deselected; otherwise all
                // become selected. For example, with 3 of 5 selected, newState is false, so all 5
                // get isSelected true.
                val newState = current.all { it.isSelected }
                contacts.value = contacts.value.map {
                    if (!it.isAlphabeticIndex) it.copy(isSelected = !newState) else it
                }
            }
            1-> {
                activity.finish()
            }
            // Clear search
            2-> {
                // This acts only while the search has focus, so tapping clear on an unfocused bar
                // changes nothing.
                if (activity.searchFocused) {
                    activity.searchFocused = false
                    activity.binding.searchBar.apply {
                        setText("")
                        clearFocus()
                        isFocusableInTouchMode = false
                        CallUtils.hideKeyboard(activity, this)
                        activity.binding.clearIcon.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grayBorder))
                    }
                }
            }
            3->{
                activity.focusSearchBar()
            }
            4->{
                activity.focusSearchBar()
            }
            // Export button
            else->{
                val selected = activity.viewModel.contacts.value.filter { it.isSelected && !it.isAlphabeticIndex }
                // Export runs only when at least one contact is selected. The ContactDialog is
                // then stored on the activity.
                if (selected.isNotEmpty()) {
                    Log.e("ExportContactSelectorActivity", "onCreate: exporting list is not empty")
                    activity.viewModel.exportContact()
                    activity.exportHelper = ContactDialog(activity)
                }
            }
        }
    }
}
