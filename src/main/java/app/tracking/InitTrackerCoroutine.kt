/*
 * Suspends while the tracker's repository runs initTracker, returning its result.
 */
package app.tracking

class InitTrackerCoroutine(private val tracker: EventTracker) {
    suspend fun execute() = tracker.repository.initTracker()
}
