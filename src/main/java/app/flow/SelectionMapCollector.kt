/*
 * A FlowCollector that maps each emitted value to a derived value and forwards it to
 * `$confirmedItems`, with caseIndex choosing the mapping. Case 0 unwraps a UiState: it forwards a
 * ready value and throws the error of a failed or closed one. The other cases work on contact
 * lists and forward either the number of selected entries or whether every non-index entry is
 * selected. An emit forwards exactly one value unless its case throws.
 */
@file:Suppress("UNCHECKED_CAST")

package app.flow

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import kotlinx.coroutines.flow.FlowCollector

class SelectionMapCollector(
    private val `$confirmedItems`: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                when (val state = value as UiState) {
                    is FailedState -> throw state.error
                    is ClosedState -> throw state.error
                    is ReadyState -> {
                        // Only a ready state reaches downstream, and its wrapped value is
                        // forwarded as is.
                        `$confirmedItems`.emit(state.value)
                    }
    
                    is UnsetState -> {
                        // An unset state is treated as unreachable here and throws
                        // IllegalStateException.
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
    
                    else -> throw NoWhenBranchMatchedException()
                }
            }
    
            1 -> {
                val contacts = value as List<ContactDetails>
                var counter = 0
                // Counts entries with isSelected set: [selected, not, selected] forwards 2, and an
                // empty list forwards 0.
                for (item in contacts) {
                    if (item.isSelected) {
                        counter++
                        if (counter < 0) throw ArithmeticException("Count overflow has happened.")
                    }
                }
                `$confirmedItems`.emit(Integer.valueOf(counter))
            }
    
            2 -> {
                val allContacts = value as List<ContactDetails>
                // Alphabetic index rows are left out, so headers play no part in the result.
                val others = allContacts.filter { !it.isAlphabeticIndex }
                // An empty list, or one holding only index rows, gives false instead of the true
                // that all() returns for no elements.
                val allSelected = others.isNotEmpty() && others.all { it.isSelected }
                `$confirmedItems`.emit(allSelected)
            }
    
            3 -> {
                val items = value as List<ExportableContacts>
                var cnt = 0
                // The same count as case 1, over ExportableContacts.
                for (_item in items) {
                    if (_item.isSelected) {
                        cnt++
                        if (cnt < 0) throw ArithmeticException("Count overflow has happened.")
                    }
                }
                `$confirmedItems`.emit(Integer.valueOf(cnt))
            }
    
            4 -> {
                val items = value as List<ExportableContacts>
                val others = items.filter { !it.isAlphabeticIndex }
                // The same rule as case 2, applied to ExportableContacts.
                val allSelected = others.isNotEmpty() && others.all { it.isSelected }
                `$confirmedItems`.emit(allSelected)
            }
    
            5 -> {
                val items = value as List<ImportableContact>
                val others = items.filter { !it.isAlphabeticIndex }
                // The same rule again, for ImportableContact lists.
                val allSelected = others.isNotEmpty() && others.all { it.isSelected }
                `$confirmedItems`.emit(allSelected)
            }
    
            else -> {
                // Any index outside 0 to 5 lands here and counts the selected ImportableContact
                // entries.
                val items = value as List<ImportableContact>
                var cnt = 0
                for (_item in items) {
                    if (_item.isSelected) {
                        cnt++
                        if (cnt < 0) throw ArithmeticException("Count overflow has happened.")
                    }
                }
                `$confirmedItems`.emit(Integer.valueOf(cnt))
            }
        }
    }
}
