/*
 * Speed-dial entry whose id is fixed while its number and display name may be reassigned.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

data class SpeedDial(
    val id: Int,
    var number: String,
    var displayName: String
)
