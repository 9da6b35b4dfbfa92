/*
 * Holds a name and number pair; both default to empty strings, so it can also be built with no
 * arguments.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

data class BlockedNumbers(
    val name: String = "",
    val number: String = ""
)
