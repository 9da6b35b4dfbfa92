package emoji

import android.content.Context

/**
 * What MultiTaskRunnable's task 1 reads from the emoji font loader it is given: the context the
 * font config is built for. The emoji2 loader itself is package-private, hence this shape.
 * MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
class CallLogRepository(val context: Context)
