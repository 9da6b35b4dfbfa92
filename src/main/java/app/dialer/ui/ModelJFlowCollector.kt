/*
 * Forwards each emitted selection flag to the contact adapter.
 */
package app.dialer.ui

private suspend fun ContactFragment.collectHasSelection() {
    viewModel.hasSelection.collect { hasSelection ->
        contactAdapter.setHasSelection(hasSelection)
    }
}
