package app.dialer.ui

private suspend fun ContactFragment.collectFilteredContacts() {
    viewModel.filteredContacts.collect { filteredList ->
        if (filteredList.isNotEmpty()) {
            contactAdapter.submitList(filteredList)
        }
    }
}
