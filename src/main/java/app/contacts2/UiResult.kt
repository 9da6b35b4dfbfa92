package app.contacts2

/**
 * Result of loading contacts or call logs: UiIdle before any load, UiLoading, UiSuccess with the
 * data, UiError with a message, or PermissionDenied when the provider refuses access.
 */
abstract class UiResult {

    /**
     * The provider refused access (SecurityException).
     */
    object PermissionDenied : UiResult() {
        override fun toString(): String = "PermissionDenied"
    }

    companion object {
        @JvmField
        val Loading: UiLoading = UiLoading.instance

        @JvmStatic
        fun Success(data: List<*>): UiSuccess = UiSuccess(ArrayList(data))

        @JvmStatic
        fun Error(message: String, cause: Throwable?): UiError = UiError(message, cause)
    }
}

typealias Loading = UiLoading
typealias Success = UiSuccess
typealias Error = UiError
typealias Empty = UiResult.PermissionDenied
typealias NotLoaded = UiResult.PermissionDenied
