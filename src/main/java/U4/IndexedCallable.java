package U4;

import java.util.concurrent.Callable;

import u5.ExperimentConfig;
import u5.ExperimentStore;

/**
 * Kind 4: the write of a fetched config into a store (it stays there as the current one); the
 * result is the config.
 */
public final class IndexedCallable implements Callable {
    public final int kind;
    public final ExperimentStore store;
    public final ExperimentConfig config;

    public IndexedCallable(int kind, ExperimentStore store, ExperimentConfig config) {
        this.kind = kind;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object call() {
        this.store.current = this.config;
        return this.config;
    }
}
