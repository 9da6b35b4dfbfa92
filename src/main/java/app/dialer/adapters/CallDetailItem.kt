package app.dialer.adapters

import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

/**
 * Row of the call-history list (MixedListAdapter CALL_LOG_DETAILS, DiffCallbackAdapter kind 6):
 * the caller's profile, a section text, the number with its call and message buttons, or one call.
 */
sealed class CallDetailItem

data class CallLogProfileItem(val callLog: CallLogItem) : CallDetailItem()

data class CallDetailTextItem(val text: String, val visible: Boolean) : CallDetailItem()

/** The number row; [title] is the number shown beside the call and message buttons. */
data class CallDetailSubItem(val title: String) : CallDetailItem()

data class CallLogEntryItem(val callLog: CallLogItem) : CallDetailItem()
