package app.contacts.util

import android.os.Handler

/**
 * Main-thread handler holder of MainHandlerProvider (the coroutine library's handler context is
 * internal to it); view is the handler that posts and removes the callbacks.
 */
class ExportSelectorSink(val view: Handler)
