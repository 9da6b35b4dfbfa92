// Placeholder for an internal part of Firebase Crashlytics (its settings parsing) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.settings;

import app.source.SettingsSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    SettingsResult buildFromJson(SettingsSource source, JSONObject json) throws JSONException;
}
