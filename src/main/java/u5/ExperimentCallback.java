package u5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Once a fetched config is written, makes it the store's current one and passes it on. */
public final class ExperimentCallback implements SuccessContinuation {
    public final ExperimentStore store;
    public final ExperimentConfig config;

    public ExperimentCallback(ExperimentStore store, ExperimentConfig config) {
        this.store = store;
        this.config = config;
    }

    @Override
    public final Task then(Object unused) {
        this.store.current = this.config;
        return Tasks.forResult(this.config);
    }
}
