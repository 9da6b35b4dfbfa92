// Placeholder for an internal part of AndroidX DataStore (a preferences store holder) that the copied, unreached code in
// app/settings/store/SaveStringPreference.kt names (nothing calls saveStringPreference); only the members it names, so that it
// compiles; nothing runs it.
package app.settings.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

object PreferenceStore {
    lateinit var context: Context

    val Context.dataStore: DataStore<Preferences>
        get() = throw UnsupportedOperationException()
}
