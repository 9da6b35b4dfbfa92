/*
 * Pairs a load flag, false unless given, with a required uniqueKey string.
 */
package com.zentarel.phonecontacts.call.dialer.myAds

import androidx.annotation.Keep

@Keep
data class NativeAdEvent(
    val isLoaded: Boolean = false,
    val uniqueKey: String
)
