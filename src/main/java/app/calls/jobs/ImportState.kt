package app.calls.jobs

/**
 * Progress of a vCard import: ImportIdle, ImportLoading, ImportSuccess or ImportError.
 */
abstract class ImportState

/**
 * No import running.
 */
object ImportIdle : ImportState() {
    override fun toString(): String = "Idle"
}

typealias ImportIdleState = ImportIdle
