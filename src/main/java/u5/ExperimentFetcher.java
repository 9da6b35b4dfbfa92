package u5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import t5.ConfigClientException;
import t5.ConfigException;

/**
 * Fetches Remote Config values: here from a local JSON file (the path in the system property
 * "firebase.remoteconfig.file"), as the Remote Config stand-in does; no file gives status 2
 * (nothing new).
 */
public final class ExperimentFetcher {
    public final ExperimentStore store;
    public final Executor executor;

    public ExperimentFetcher(ExperimentStore store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    public final ExperimentResponse fetch(String installationId, String token, Date date, Map headers) throws ConfigException {
        String path = System.getProperty("firebase.remoteconfig.file");
        if (path == null || !new File(path).isFile()) {
            return new ExperimentResponse(2, null);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return new ExperimentResponse(0, new ExperimentConfig(json, date.getTime()));
        } catch (IOException | JSONException e) {
            throw new ConfigClientException("Fetch failed: " + e.getMessage(), e);
        }
    }
}
