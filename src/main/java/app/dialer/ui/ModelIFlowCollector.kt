/*
 * Pushes every emitted filtered list into the contact adapter.
 */
package app.dialer.ui

private suspend fun ContactFragment.collectFilteredContacts() {
    viewModel.filteredContacts.collect { filteredList ->
        contactAdapter.submitList(filteredList)
    }
}
