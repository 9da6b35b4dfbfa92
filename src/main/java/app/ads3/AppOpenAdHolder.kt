package app.ads3

/**
 * Told when a full-screen ad (or the consent or remote-config step standing before one) has
 * finished, so the caller can go on with what it was waiting to do.
 */
interface AppOpenAdHolder {
    fun onAdFinished()
}
