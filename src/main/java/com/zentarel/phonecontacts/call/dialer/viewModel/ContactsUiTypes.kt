package com.zentarel.phonecontacts.call.dialer.viewModel

/** A one-time message of the contact details screen (its text, e.g. "Failed to update ringtone"). */
typealias ContactsUiEvent = String

/** A message shown to the user by the contact details screen (its text). */
typealias ContactsUiMessenger = String
