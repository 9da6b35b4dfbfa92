// Placeholder for an internal part of AndroidX DataStore (a preferences edit) that the copied, unreached code in
// app/settings/store/SaveStringPreference.kt names (nothing calls saveStringPreference); only the members it names, so that it
// compiles; nothing runs it.
package app.settings.store

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceWriteAction(val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        throw UnsupportedOperationException()
    }
}
