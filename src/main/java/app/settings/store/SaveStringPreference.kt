/*
 * Writes a string value into the store's DataStore through an edit transaction supplied by
 * PreferenceWriteAction.
 */
package app.settings.store

import androidx.datastore.preferences.core.edit

suspend fun PreferenceStore.saveStringPreference(value: String) {
    val store = with(PreferenceStore) { context.dataStore }
    val writeAction = PreferenceWriteAction(value)
    store.edit(writeAction)
}
