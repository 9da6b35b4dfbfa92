/*
 * Holds one selected contact for a detail screen and acts on it. loadContact fills it from the
 * repository, and the two suspend functions pass its blocked or unblocked numbers to the call-log
 * repository. Both suspend functions read selectedContact, so they return false until a contact
 * has been loaded.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel

import calllog.CallLogRepository
import app.contacts.ContactRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.contacts.data.fetchContactDetails

class ContactsViewModel(
    val repository: ContactRepository,
    val dispatcher: CallLogRepository
) : ViewModel() {

    private val selectedContactState = MutableStateFlow<ContactDetails?>(null)
    val selectedContact: StateFlow<ContactDetails?> = selectedContactState

    val pendingActionState = MutableStateFlow<Pair<String, String>?>(null)
    val pendingAction: StateFlow<Pair<String, String>?> = pendingActionState

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped.
     */
    val eventsFlow = MutableSharedFlow<ContactsUiEvent>()

    val messagesFlow = MutableSharedFlow<ContactsUiMessenger>()

    val busyState = MutableStateFlow(false)

    /** Loads the contact with this id off the main thread into selectedContact. */
    fun loadContact(contactId: String) {
        viewModelScope.launch {
            // The upstream runs on IO because of flowOn, while the collector updates the state on
            // viewModelScope's dispatcher.
            flow { fetchContactDetails(repository, contactId) }
                .flowOn(Dispatchers.IO)
                .collect { selectedContactState.value = it }
        }
    }

    fun deleteContact(contactId: String) {
        viewModelScope.launch {
            // The result is not reported back, and the launch is cancelled if the view model is
            // cleared.
            repository.deleteContact(contactId)
        }
    }

    // Hands the selected contact's not yet blocked numbers to the repository on the IO dispatcher
    suspend fun hasUnblockedNumbers(): Boolean {
        val contact = selectedContactState.value ?: return false


        // A null number list counts as empty. Example: with number A blocked and B and C not, [B,
        // C] goes to blockNumbers, and its Boolean is returned.
        val unblocked = contact.contactNumber
            ?.filter { !it.isBlocked }
            ?.map { it.number }
            ?: emptyList()

        if (unblocked.isNotEmpty()) {
            val alreadyHave = withContext(Dispatchers.IO) {
                dispatcher.blockNumbers(unblocked)
            }
            return alreadyHave
        }
        return false
    }


    // Hands the selected contact's blocked numbers to the repository on the IO dispatcher
    suspend fun hasBlockedNumbers(): Boolean {
        val contact = selectedContactState.value ?: return false


        // Mirror of the above: only blocked numbers are taken and passed to unblockNumbers; the
        // result is false when none are blocked.
        val blocked = contact.contactNumber
            ?.filter { it.isBlocked }
            ?.map { it.number }
            ?: emptyList()

        if (blocked.isNotEmpty()) {
            val alreadyHave = withContext(Dispatchers.IO) {
                dispatcher.unblockNumbers(blocked)
            }
            return alreadyHave
        }
        return false
    }
}
