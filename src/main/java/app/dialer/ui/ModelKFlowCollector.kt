/*
 * For each non-empty list from uiState, builds a new ChooseAccountListAdapter with the fragment as
 * listener and callback, submits the list to the contact adapter and shows the count header; empty
 * emissions change nothing.
 */
package app.dialer.ui

private suspend fun ContactFragment.collectUiState() {
    // Observe uiState
    viewModel.uiState.collect { contactList ->
        if (contactList.isNotEmpty()) {
            chooseAdapter = ChooseAccountListAdapter(
                 contactList,
                listener  = this@collectUiState,
                contactInterface = this@collectUiState
            )
            contactAdapter.submitList(contactList)
            chooseAdapter.notifyDataSetChanged()
            binding!!.tvAllContacts.text = "All Contacts"
            binding!!.tvContactCount.text = "(${contactList.size})"
        }
    }
}
