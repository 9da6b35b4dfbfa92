package app.dialer.ui

import app.contacts2.CallUtils as PreferenceStore
import calllog.CallLogRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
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

/**
 * Whether any of the contacts has a call in the call log (the calls with any of its numbers, read
 * through the call-log store).
 */
private fun checkCallLogs(ids: List<String>, repository: CallLogRepository): Boolean? =
    ids.any { CallLogRepository.getCallLogs(repository, it).isNotEmpty() }

/**
 * The block MainScreenLambda (variant 1) launches on IO: reloadAccount for the fragment.
 */
class ReloadAccountCoroutine(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.reloadAccount()
}
