package app.dialer.ui

import app.prefs.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ContactFragment.reloadAccount(){
    val selectedList = viewModel.getSelectedContacts()
    val ids = selectedList.map { it.id }

    val callLogRepository = viewModel.callLogRepository
    val details = withContext (Dispatchers.IO){
       // A null result throws here.
       checkCallLogs(ids, callLogRepository)!!
    }

    // The selection is cleared and the contact saved only when the check returns true. Missing
    // account preferences fall back to the given default.
    if (details){
        viewModel.deselectAll()
        // Call save contact details
        val typeAccount = PreferenceStore.preferences.getString("account_type" , "")!!
        val nameAccount = PreferenceStore.preferences.getString("account_name", "")!!
        viewModel.saveContact(typeAccount , nameAccount)
    }
}
