/*
 * Filters the contact list again for every emitted search query.
 */
package app.dialer.ui

private suspend fun ContactFragment.collectSearchQuery() {
    viewModel.searchQuery.collect { query ->
            viewModel.filterContact(query)
    }
}
