/*
 * Forwards a URI and its input event to the tracker repository's trackClick.
 */
package app.tracking

import android.net.Uri
import android.view.InputEvent

class ClickTrackCoroutine(private val tracker: EventTracker, private val uri: Uri, private val event: InputEvent) {
    suspend fun execute() { tracker.repository.trackClick(uri, event) }
}
