package app.calls.jobs

/**
 * Result of filtering and searching the call log for CallLogFragment.
 */
abstract class SearchResult

/**
 * The call log has not been loaded yet.
 */
object UnloadedResult : SearchResult() {
    override fun toString(): String = "NotLoaded"
}

/**
 * The call log holds no entry.
 */
object EmptyResult : SearchResult() {
    override fun toString(): String = "Empty"
}

/**
 * No entry matches the search text.
 */
object NoResults : SearchResult() {
    override fun toString(): String = "NoResults"
}

/**
 * No entry matches the chosen call filter.
 */
object NoNumberFound : SearchResult() {
    override fun toString(): String = "NoNumberFound"
}

/**
 * The call log can't be read without the permission.
 */
object NoPermission : SearchResult() {
    override fun toString(): String = "NoPermission"
}
