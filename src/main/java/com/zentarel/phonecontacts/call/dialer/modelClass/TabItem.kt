/*
 * Tab title with a selection flag that starts false and can be flipped in place.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

data class TabItem(
    val title: String,
    var isSelected: Boolean = false // Selection state
)
