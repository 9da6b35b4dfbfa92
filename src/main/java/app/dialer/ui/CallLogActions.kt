/*
 * Routes one callback per instance to a CallLogFragment action, chosen by the integer kind. The
 * actions are: handling the default dialer role result, starting the role request, handling
 * permission results, showing block, unblock and delete toasts, placing a call, and switching the
 * call log tab filter. Kinds 1 and 6 chain further callbacks into the role request or the
 * permission helper, so their results come back through CallLogActions kind 0 or
 * ResultHandlerLambda. The argument is cast without a check to the type its kind expects.
 */
package app.dialer.ui

import android.view.View
import app.calls.model.CallFilter as CallLogFilter
import app.contacts2.CallUtils
import app.support.MultiTypeHolder

/**
 * The fragment supplies the view model, launcher, permission helper and tab state that the
 * branches use. Any kind above 6, such as the 7 used for the tab adapter, takes the tab branch.
 */
class CallLogActions(
    val fragment: CallLogFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * o must match kind: Boolean for 0 and 3 to 5, View for 1, Map for 2, String for 6, and Number
     * otherwise. Any other type throws ClassCastException at the cast.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Result of the default dialer request
                if (o as Boolean) {
                    fragment.viewModel.clearLog()
                } else {
                    CallUtils.showToastMessage(
                        fragment.requireContext(),
                        "Please set this app as default dialer"
                    )
                }
            }
            1 -> {
                // Ask to become the default dialer
                o as View
                // The View is only cast and never read. The role result comes back through a new
                // CallLogActions of kind 0.
                val activity = fragment.requireActivity()
                CallUtils.requestDefaultDialerRole(
                    activity,
                    fragment.defaultDialerLauncher,
                    CallLogActions(fragment, 0)
                )
            }
            2 -> {
                // Result of the permission request
                val permissions = o as Map<*, *>
                // An empty result map, where nothing was asked, counts as success and reloads the
                // log.
                if (!permissions.isEmpty()) {
                    // Every value must be a Boolean. A single false value shows the default dialer
                    // prompt instead of reloading.
                    val allGranted = permissions.entries.all { it.value as Boolean }
                    if (allGranted) {
                        fragment.viewModel.clearLog()
                    } else {
                        CallLogFragment.showDefaultDialerPrompt(fragment)
                    }
                } else {
                    fragment.viewModel.clearLog()
                }
            }
            3 -> {
                if (o as Boolean) {
                    CallUtils.showToastMessage(fragment.requireContext(), "UnBlocked Successfully")
                }
            }
            4 -> {
                if (o as Boolean) {
                    CallUtils.showToastMessage(fragment.requireContext(), "Blocked Successfully")
                }
            }
            5 -> {
                // Result of deleting a call log
                val success = o as Boolean
                val msg = if (success) "Call log deleted Successfully" else "Failed to delete call log"
                CallUtils.showToastMessage(fragment.requireContext(), msg)
            }
            6 -> {
                // Place a call to the clicked number
                val number = o as String
                // A call needs both the dialer role and the call permissions. If either is
                // missing, the number goes to ResultHandlerLambda: kind 0 after the permission
                // request, kind 1 after the role request.
                if (CallUtils.isDefaultDialerApp(fragment.requireContext())) {
                    val helper = fragment.permissionHelper
                    val permissions = CallUtils.callPermissions
                    if (MultiTypeHolder.hasPermissions(fragment.requireContext(), permissions)) {
                        CallUtils.placeCall(fragment.requireContext(), number)
                    } else {
                        fragment.permissionHelper.requestPermissions(
                            permissions,
                            ResultHandlerLambda(fragment, number, 0)
                        )
                    }
                } else {
                    // No default dialer: request role
                    CallUtils.requestDefaultDialerRole(
                        fragment.requireActivity(),
                        fragment.defaultDialerLauncher,
                        ResultHandlerLambda(fragment, number, 1) as (Boolean) -> Unit
                    )
                }
            }
            else -> {
                // Tab selected
                val index = (o as Number).toInt()
                // For example, index 2 marks only the third tab (Incoming) as selected and clears
                // every other tab.
                val newTabs = fragment.tabItems.mapIndexed { idx, tabItem ->
                    tabItem.copy(isSelected = idx == index)
                }
                fragment.tabAdapter.submitList(newTabs)

                // Select filter based on index: 1=OUTGOING, 2=INCOMING, 3=MISSED, 4=REJECTED, others=ALL
                val filter = when (index) {
                    1 -> CallLogFilter.OUTGOING
                    2 -> CallLogFilter.INCOMING
                    3 -> CallLogFilter.MISSED
                    4 -> CallLogFilter.REJECTED
                    else -> CallLogFilter.ALL
                }
                // The new filter is stored on the view model before clearLog is called, and the
                // call runs on every tab tap, including a tap on the tab already selected.
                fragment.viewModel.filterState.value = filter
                fragment.viewModel.clearLog()
            }
        }
    }
}
