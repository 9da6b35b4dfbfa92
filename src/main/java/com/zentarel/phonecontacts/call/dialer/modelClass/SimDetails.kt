/*
 * Immutable record tying a slot index and telecom phone account handle to a SIM name and number.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

import android.telecom.PhoneAccountHandle

data class SimDetails(
    val slotIndex: Int,
    val accountHandle: PhoneAccountHandle,
    val simName: String,
    val phoneNumber: String
)
