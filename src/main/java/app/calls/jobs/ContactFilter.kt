package app.calls.jobs

/**
 * State of the contact list and of the contacts offered for export: ReloadRequest while loading,
 * ContactsRefresh when the contacts can't be read, ExportIdle, ExportError or ExportSuccess.
 */
abstract class ContactFilter

/**
 * The contacts are being loaded.
 */
object ReloadRequest : ContactFilter() {
    override fun toString(): String = "Loading"
}

/**
 * The contacts could not be read (no permission); a new load is needed.
 */
object ContactsRefresh : ContactFilter() {
    override fun toString(): String = "NotLoaded"
}
