package com.zentarel.phonecontacts.call.dialer.modelClass

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; Keep stops shrinking from removing or renaming it.
 */
@Keep
@Parcelize
data class ContactAccount(
    val type: String?,
    val name: String?,
    val displayName: String = "", // Friendly account name shown in the UI
    val isSelected: Boolean = false // Track selection state
) : Parcelable
