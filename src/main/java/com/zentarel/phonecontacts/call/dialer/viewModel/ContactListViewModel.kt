package com.zentarel.phonecontacts.call.dialer.viewModel

import app.contacts.ContactRepository as ContactListRepository
import calllog.CallLogRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.calls.jobs.ReloadRequest
import app.calls.jobs.ContactFilter
import app.calls.jobs.loadAccountContacts
import app.contacts2.CallUtils

@OptIn(ExperimentalCoroutinesApi::class)
class ContactListViewModel(
    val repository: ContactListRepository,
    private val preferences: CallLogRepository
) : ViewModel() {

    val contactsState     = MutableStateFlow<List<ContactDetails>>(emptyList())
    val searchQueryState     = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState

    @JvmField
    val sortOrderState: MutableStateFlow<ContactFilter>  = MutableStateFlow(ReloadRequest)
    val loadingState: MutableStateFlow<Boolean>          = MutableStateFlow(false)



    val loading: StateFlow<Boolean>          = loadingState

    /** The loading flag is the page's selection mode; these are its names in the contact page's collectors. */
    @JvmField
    val isSelectionMode: StateFlow<Boolean> = loadingState
    @JvmField
    val isLoading: StateFlow<Boolean> = loadingState

    /** The call-log store the view model was given. */
    val callLogRepository: CallLogRepository
        get() = preferences

    private val filteredContactsState = MutableStateFlow<List<ContactDetails>>(emptyList())

    /** The contacts matching the query last given to filterContact. */
    val filteredContacts: StateFlow<List<ContactDetails>> = filteredContactsState

    /** The contacts matching the query, as the page's rows show them (ContactStateCollectJob). */
    fun filterContact(query: String) {
        filteredContactsState.value = matching(contactsState.value, query)
    }

    /** Every row for a blank query, else the contacts whose name or a number contains it. */
    fun matching(contacts: List<ContactDetails>, query: String): List<ContactDetails> =
        if (query.isBlank()) contacts
        else contacts.filter { c ->
            !c.isAlphabeticIndex && (c.name.contains(query, ignoreCase = true) ||
                    c.contactNumber.any { it.number.contains(query) } || c.number.contains(query) || c.numbers.any { it.contains(query) })
        }

    /**
     * Alphabet header rows are excluded here and in hasSelection.
     */
    val selectionCount: StateFlow<Int> = contactsState.map { contacts ->
        contacts.count { it.isSelected && !it.isAlphabeticIndex }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

// this viewmodel is responsible to execute logic of selecting and deselecting of contact

    fun toggleSelection(id: String) {
        // The list is replaced, not mutated, so the StateFlow sees a new value. An unknown id
        // produces an equal list, and nothing is emitted.
        contactsState.value = contactsState.value.map {
            if (!it.isAlphabeticIndex && it.id == id) {
                it.copy(isSelected = !it.isSelected)
            } else it
        }
    }

    val hasSelection: StateFlow<Boolean> = contactsState.map { it.any { c ->  c.isSelected && !c.isAlphabeticIndex}
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun deselectAll() {
        // This clears every row, header rows included.
        contactsState.value = contactsState.value.map { it.copy(isSelected = false) }
        loadingState.value = false
    }


    /**
     * Unlike selectionCount, this excludes rows with an empty id rather than header rows.
     */
    fun getSelectedContacts(): ArrayList<ContactDetails> =
        contactsState.value.filterTo(ArrayList()) { it.isSelected && it.id.isNotEmpty() }

    /**
     * Only the sort value reaches the result. Because stateIn drops equal values, changes to
     * contacts or the query alone do not produce a new uiState.
     */
    val uiState: StateFlow<ContactFilter> = combine(
        contactsState, searchQuery, sortOrderState
    ) { contacts, query, sort ->
        sort

    }.transformLatest { emit(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReloadRequest)


    /**
     * The launch is tied to viewModelScope, so the save is cancelled if the ViewModel is cleared
     * first.
     */
    fun saveContact(name: String?, phone: String?) {
        viewModelScope.launch {
            loadAccountContacts(name ?: "", phone ?: "")
        }

    }

    /** Reloads the contacts of the account chosen in the settings ("account_type", "account_name"). */
    fun refresh() {
        saveContact(CallUtils.preferences.getString("account_type", ""), CallUtils.preferences.getString("account_name", ""))
    }

}
