/*
 * Passes the source request to the owner's factory and returns its result unchanged.
 */
package app.sync

import app.topics.TopicsRequest

class SyncStepCoroutine(
    private val owner: SyncRepository,
    private val source: TopicsRequest
) {

    suspend fun run(): Any? {
        return owner.factory.execute(source)
    }
}
