/*
 * Value type for a single topic, identified by taxonomy version, model version and topic code.
 * equals, hashCode and toString all use these three fields.
 */
package app.topics;

import app.bridge.AppLog;
import util.MathUtils;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * The constructor takes the topic code before the two versions, unlike the order of the
     * fields.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern: the taxonomy hash times 31, plus the model
        // hash, all times 31, plus the topic code.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return AppLog.concat("Topic { ",
                MathUtils.appendIntAndBuild(new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion)
                        .append(", ModelVersion=").append(this.modelVersion)
                        .append(", TopicCode="), this.topicCode, " }"));
    }
}
