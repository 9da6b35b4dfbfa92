package app.sync

import android.adservices.topics.TopicsManager
import app.topics.TopicsRequest
import app.topics.TopicsRequestFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads the calling app's topics from the platform: [factory] runs one request (SyncStepCoroutine
 * hands it the stored request) and answers with an app.topics.TopicList.
 */
class SyncRepository(topicsManager: TopicsManager) {
    val factory = Factory(TopicsRequestFactory(topicsManager))

    class Factory(private val requests: TopicsRequestFactory) {
        suspend fun execute(request: TopicsRequest): Any? =
            suspendCoroutineUninterceptedOrReturn { TopicsRequestFactory.getTopics(requests, request, it) }
    }
}
