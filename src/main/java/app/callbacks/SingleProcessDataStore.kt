package app.callbacks

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The file guard of a single-process data store: while a store for a file is active its path is
 * in [activeFiles]. When the store's scope ends, CallbackLambda kind 2 publishes a [Final] state
 * if it failed and frees the path, so a new store may open the same file.
 */
class SingleProcessDataStore<T>(val file: File) {
    val downstreamFlow = MutableStateFlow<Any?>(null)

    init {
        synchronized(activeFilesLock) {
            check(activeFiles.add(file.absolutePath)) {
                "There are multiple DataStores active for the same file: $file."
            }
        }
    }

    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}

/** The last state of a data store whose scope ended with [finalException]. */
class Final(val finalException: Throwable)
