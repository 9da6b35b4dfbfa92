/*
 * Abstract SearchResult subtype that declares no members of its own.
 */
package app.calls.jobs;

public abstract class SearchResultBase extends SearchResult {
}
