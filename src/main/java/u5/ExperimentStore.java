package u5;

import java.util.concurrent.Executor;

/** Holds the last fetched Remote Config values; writes run on executor. */
public final class ExperimentStore {
    public final Executor executor;
    public volatile ExperimentConfig current;

    public ExperimentStore(Executor executor) {
        this.executor = executor;
    }
}
