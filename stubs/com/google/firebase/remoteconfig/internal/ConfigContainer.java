// Placeholder for an internal part of Firebase Remote Config (a stored config) that the copied, unreached code in
// app/data/WorkCallable.kt names (WorkCallable is built only with kind 2, which reaches none of this role); only the members
// it names, so that it compiles; nothing runs it.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    private final JSONObject json;

    private ConfigContainer(JSONObject json) {
        this.json = json;
    }

    public static ConfigContainer copyOf(JSONObject json) {
        return new ConfigContainer(json);
    }
}
