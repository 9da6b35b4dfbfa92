package tasks

import android.view.View
import app.dialer.ui.CallLogFragment
import app.dialer.ui.ViewStubInflateListener

/**
 * Runnable posted by CallLogFragment.handleNoPermission (kind 21): it hides the list and shows the
 * prompt that fits what is missing, the default-dialer prompt (state 2) or the permission prompt.
 * A ViewStub inflates on its first VISIBLE and afterwards passes visibility on to the inflated view.
 */
class DenyRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val fragment = target as CallLogFragment
                val binding = fragment.viewBinding
                binding.recentList.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.permissionStub.setOnInflateListener(ViewStubInflateListener(fragment, 0))
                binding.defaultDialerStub.setOnInflateListener(ViewStubInflateListener(fragment, 1))
                val notDefaultDialer = fragment.noPermissionState == 2
                binding.permissionStub.visibility = if (notDefaultDialer) View.GONE else View.VISIBLE
                binding.defaultDialerStub.visibility = if (notDefaultDialer) View.VISIBLE else View.GONE
            }
        }
    }
}
