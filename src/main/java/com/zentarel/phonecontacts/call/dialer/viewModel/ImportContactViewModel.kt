/*
 * Seeds and filters a list of importable contacts in which alphabetic index rows never count as
 * selectable. importableContacts is the single source: allSelected, filteredContacts and
 * selectionCount are derived from it eagerly, and every selection change replaces the whole list
 * with copied rows.
 */
package com.zentarel.phonecontacts.call.dialer.viewModel

import app.contacts.ContactRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.calls.jobs.ImportIdleState

/**
 * ViewModel for the Import Contacts screen.
 *
 * Owns:
 *   - Contact list (importableContacts)
 *   - Search query
 *   - Multi-select logic
 */
class ImportContactViewModel(
    val repository: ContactRepository
) : ViewModel() {


    private val importableContacts = MutableStateFlow<List<ImportableContact>>(emptyList())
    /** The list the import screen seeds (ContactConstants.defaultContacts). */
    @JvmField
    val _importableContacts = importableContacts
    val importState    = MutableStateFlow<Any>(ImportIdleState)
    private val selectedIdsFlow: StateFlow<Any>   = importState.asStateFlow()


    /**
     * all on an empty list is true, so a list with no contact rows reports true once computed;
     * false is only the starting value.
     */
    val allSelected: StateFlow<Boolean> = importableContacts.map { list ->
        list
            .filter { !it.isAlphabeticIndex}
            .all {
                it.isSelected
            }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)



    val searchQuery = MutableStateFlow("")

    /**
     * A blank query returns the list unfiltered, index rows included; otherwise index rows survive
     * only if their name matches.
     */
    val filteredContacts: StateFlow<List<ImportableContact>> = combine(importableContacts, searchQuery) { contacts, query ->
        if (query.isBlank()) contacts
        else {
            contacts.filter {
                it.fullName.contains(query, ignoreCase = true) ||
                        it.phoneNumbers.any { number ->
                            number.contains(query, ignoreCase = true)
                        }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    val selectionCount: StateFlow<Int> = importableContacts.map { list ->
        list.count {
            it.isSelected && !it.isAlphabeticIndex
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun toggleSelection(id: String) {
        importableContacts.value = importableContacts.value.map {
            // Every non-index row with this id flips, so rows with duplicate ids flip together.
            if (!it.isAlphabeticIndex && it.id == id) {
                it.copy(isSelected = !it.isSelected)
            } else it
        }
    }


    /**
     * Selects every contact row, or clears them all when all are already selected.
     */
    fun toggleSelectAll() {
        // Example: three contacts with two selected gives select = true, and calling again with
        // all three selected gives false. With no contact rows, select is false and nothing
        // changes.
        val select = !importableContacts.value.filter { !it.isAlphabeticIndex }.all { it.isSelected }
        importableContacts.value = importableContacts.value.map {
            if (it.isAlphabeticIndex) it else it.copy(isSelected = select)
        }
    }

    fun getSelectedContacts() =
        importableContacts.value.filter { it.isSelected && !it.isAlphabeticIndex }
}
