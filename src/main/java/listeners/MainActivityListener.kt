package listeners

/**
 * Marks the page that NewMainActivity addresses while it is resumed: BaseMainFragment sets it as
 * the host's listener in onResume and clears it in onPause.
 */
interface MainActivityListener
