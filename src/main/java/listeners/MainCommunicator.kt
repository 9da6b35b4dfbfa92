package listeners

import app.dialer.ui.BaseMainFragment

/**
 * Calls from the main pager's pages to their host, NewMainActivity. Also imported as
 * app.dialer.communication.MainCommunicator.
 */
interface MainCommunicator {
    /** A page became the visible one; the host makes it the search target. */
    fun onFragmentSelected(fragment: BaseMainFragment)

    /** The contacts page's "add new contact" button was tapped. */
    fun onFabButtonClicked()
}
