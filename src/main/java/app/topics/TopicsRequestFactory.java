package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import androidx.core.os.OutcomeReceiverKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Reads the topics of the calling app from the platform's TopicsManager: builds the platform
 * request from a TopicsRequest, waits for the answer, and turns it into a TopicList.
 */
public class TopicsRequestFactory {
    public final TopicsManager topicsManager;

    public TopicsRequestFactory(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request: the SDK name only; BuilderTopicsRequestFactory also passes the observation flag. */
    public GetTopicsRequest createRequest(TopicsRequest topicsRequest) {
        return new GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).build();
    }

    public final TopicList convertResponse(GetTopicsResponse response) {
        List topics = new ArrayList();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTopicId(), topic.getTaxonomyVersion(), topic.getModelVersion()));
        }
        return new TopicList(topics);
    }

    /**
     * Suspends until the platform answers. On resumption TopicsRequestContinuation calls this
     * again with its state flagged, and the saved factory converts the response.
     */
    public static Object getTopics(TopicsRequestFactory factory, TopicsRequest request, Continuation continuation) {
        TopicsRequestContinuation frame;
        if (continuation instanceof TopicsRequestContinuation
                && (((TopicsRequestContinuation) continuation).state & 0x80000000) != 0) {
            frame = (TopicsRequestContinuation) continuation;
            frame.state -= 0x80000000;
        } else {
            frame = new TopicsRequestContinuation(factory, continuation);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                frame.factory = factory;
                frame.state = 1;
                SafeContinuation waiting = new SafeContinuation(IntrinsicsKt.intercepted(frame));
                factory.topicsManager.getTopics(factory.createRequest(request), Runnable::run,
                        OutcomeReceiverKt.asOutcomeReceiver(waiting));
                result = waiting.getOrThrow();
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
            case 1:
                factory = frame.factory;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return factory.convertResponse((GetTopicsResponse) result);
    }
}
