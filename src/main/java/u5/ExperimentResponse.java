package u5;

/** The answer to a Remote Config fetch: status 0 carries new values in config. */
public final class ExperimentResponse {
    public final int status;
    public final ExperimentConfig config;

    public ExperimentResponse(int status, ExperimentConfig config) {
        this.status = status;
        this.config = config;
    }
}
