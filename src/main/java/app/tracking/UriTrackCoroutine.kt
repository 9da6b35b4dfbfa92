/*
 * Forwards one URI to the tracker repository's trackUri when executed.
 */
package app.tracking

import android.net.Uri

class UriTrackCoroutine(private val tracker: EventTracker, private val uri: Uri) {
    suspend fun execute() { tracker.repository.trackUri(uri) }
}
