// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, because Firebase and its server can't be
// had here. A small working replacement: fetch() reads key-values from a local JSON file, activate() makes the
// fetched values the active ones (kept in the app's SharedPreferences "firebase_remote_config_stand_in"), and
// the getters answer active value, else in-app default, else the static default.
// The JSON file: the path in the system property "firebase.remoteconfig.file", else files/remote_config.json
// of the app; an object of key-values, or of the form {"entries": {key: value}}. No file: nothing is fetched.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    private static final String PREFS = "firebase_remote_config_stand_in";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    /**
     * Fetched values are held only in memory, so they are lost if the process ends before
     * activate(); the real class keeps them on disk.
     */
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        String saved = prefs().getString("active", null);
        if (saved != null) {
            try {
                active.putAll(parse(new JSONObject(saved)));
            } catch (JSONException e) {
                Log.w(TAG, "Stored values unreadable", e);
            }
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * The app's context is used, but one instance serves every app passed in; the real class keeps
     * one instance per FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseRemoteConfig(app.getApplicationContext());
        return instance;
    }

    /**
     * Settings are held only in memory and the fetch timeout is never read here; the real class
     * persists settings across launches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                this.settings = settings;
            }
            return null;
        });
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Defaults last only for this process here; the real class also stores them on disk.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                defaults.clear();
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    defaults.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return null;
        });
    }

    public Task<Void> fetch() {
        return fetch(getConfigSettings().getMinimumFetchIntervalInSeconds());
    }

    /** Reads the JSON file; the interval is of no use with a local file. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, () -> {
            Map<String, String> values = readFile();
            synchronized (this) {
                fetched = values;
            }
            return null;
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                // A fetch whose contents equal the active values counts as nothing to activate
                // here, whereas the real class decides by fetch time.
                if (fetched == null || fetched.equals(active)) {
                    fetched = null;
                    return false;
                }
                active.clear();
                active.putAll(fetched);
                fetched = null;
                prefs().edit().putString("active", new JSONObject(active).toString()).apply();
                return true;
            }
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        TreeSet<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Map<String, String> readFile() throws IOException, JSONException {
        String path = System.getProperty(FILE_PROPERTY);
        File file = path != null && !path.isEmpty() ? new File(path) : new File(context.getFilesDir(), "remote_config.json");
        if (!file.isFile()) {
            Log.i(TAG, "No config file at " + file + "; nothing fetched");
            return new HashMap<>();
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONObject entries = json.optJSONObject("entries");
        return parse(entries != null ? entries : json);
    }

    private static Map<String, String> parse(JSONObject json) {
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, String.valueOf(json.opt(key)));
        }
        return values;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public String asString() { return value; }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override public int getSource() { return source; }
    }
}
