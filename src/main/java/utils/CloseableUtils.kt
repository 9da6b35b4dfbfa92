package utils

import android.content.Context

/**
 * The font lookup of MultiTaskRunnable's task 1. The emoji2 default config keeps its metadata
 * loader protected, so no provider can be handed out here and the lookup reports none; the task
 * then fails its callback with "font provider not available". MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
object CloseableUtils {
    @JvmStatic
    fun fetchFont(context: Context): FontConfig? = null

    class FontConfig(val provider: Any)
}
