package app.settings.store;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import u5.ExperimentResponse;

/** The last step of a fetch: once the config is stored, the fetch answers with its response. */
public final class SettingsSaveTask implements SuccessContinuation {
    public final ExperimentResponse response;

    public SettingsSaveTask(ExperimentResponse response) {
        this.response = response;
    }

    @Override
    public final Task then(Object unused) {
        return Tasks.forResult(this.response);
    }
}
