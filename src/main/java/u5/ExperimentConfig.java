package u5;

import org.json.JSONObject;

/** A fetched set of Remote Config values with the time of the fetch. */
public final class ExperimentConfig {
    public final JSONObject configs;
    public final long fetchTime;

    public ExperimentConfig(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
