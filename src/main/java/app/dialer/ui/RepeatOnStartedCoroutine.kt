/*
 * Runs the startup coroutine each time the view lifecycle reaches STARTED, cancelling it on stop.
 */
package app.dialer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ContactFragment.repeatOnStarted() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ContactsStartupCoroutine(this@repeatOnStarted, null).invoke(this, null)
    }
}
