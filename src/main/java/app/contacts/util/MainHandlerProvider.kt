/*
 * Creates asynchronous Handlers, whose messages are not held back by sync barriers, and builds one
 * shared sink over the main looper when the class first loads.
 */
package app.contacts.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainHandlerProvider {

    companion object {

        /**
         * Built once during class initialization, and any exception from the reflective handler
         * creation leaves it null instead of failing class loading.
         */
        private val mainSink: ExportSelectorSink? = runCatching {
            ExportSelectorSink(createHandler(Looper.getMainLooper()))
        }.getOrNull()
        @Volatile private var choreographer: Choreographer? = null

        /** Builds an asynchronous handler through reflection, falling back to a plain one. */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and later expose Handler.createAsync, which is still reached by reflection,
            // and failures here propagate to the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null as Any?, looper) as Handler
            }
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (_: NoSuchMethodException) {
                // Without the three-argument constructor the result is an ordinary synchronous
                // handler.
                return Handler(looper)
            }
            // The final true marks the handler asynchronous, and no callback is set.
            return declaredConstructor.newInstance(looper, null, true)
        }
    }
}
