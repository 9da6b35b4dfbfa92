/*
 * TopicsRequestFactory whose request building depends on variant. Variant 1 builds a
 * GetTopicsRequest through its Builder, copying the SDK name and the record-observation flag,
 * while any other variant uses the parent's createRequest.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class BuilderTopicsRequestFactory extends TopicsRequestFactory {
    public final int variant;

    public BuilderTopicsRequestFactory(TopicsManager topicsManager, int variant) {
        super(topicsManager);
        this.variant = variant;
    }

    @Override
    public GetTopicsRequest createRequest(TopicsRequest topicsRequest) {
        switch (this.variant) {
            case 1:
                // The null check runs only on this branch; other variants pass the request to the
                // parent unchecked.
                Intrinsics.checkNotNullParameter(topicsRequest, "request");
                GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            default:
                return super.createRequest(topicsRequest);
        }
    }
}
