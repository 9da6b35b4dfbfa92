package app.util

/**
 * A source that publishes its current value when asked (WorkCallable kind 3).
 */
fun interface Supplier {
    fun dispatchUpdate(): Any?
}
