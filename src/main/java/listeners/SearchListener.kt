package listeners

/**
 * Marks a listener of the main search bar (NewMainActivity.searchListener).
 */
interface SearchListener
