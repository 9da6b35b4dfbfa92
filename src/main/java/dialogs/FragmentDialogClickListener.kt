package dialogs

import android.content.DialogInterface
import app.contacts2.CallUtils
import app.dialer.ui.CallLogActions
import app.dialer.ui.CallLogFragment
import app.dialer.ui.FavoriteFragment

/**
 * Positive buttons of the main pages' permission dialogs; kind fixes the target's type. Kind 10
 * (CallLogFragment's default-dialer prompt) asks for the dialer role, the answer going to
 * CallLogActions kind 0; kind 12 (FavoriteFragment's denied-permission dialog) opens the app's
 * settings. Also imported as app.dialogs.OpenSettingsClickListener.
 */
class FragmentDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            10 -> {
                val fragment = target as CallLogFragment
                CallUtils.requestDefaultDialerRole(
                    fragment.requireActivity(),
                    fragment.defaultDialerLauncher,
                    CallLogActions(fragment, 0)
                )
            }
            else -> {
                val fragment = target as FavoriteFragment
                CallUtils.openAppSettings(fragment.requireContext())
            }
        }
    }
}
