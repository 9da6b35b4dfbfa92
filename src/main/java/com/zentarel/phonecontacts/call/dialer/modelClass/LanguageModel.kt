/*
 * Describes one language option with its image, code and two texts; the selection flag starts
 * false and can change in place.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

import android.graphics.drawable.Drawable

data class LanguageModel(
    val langImages: Drawable,
    val langCode: String,
    val langTxt: String,
    val langExtraTxt: String,
    var isSelected: Boolean = false // Trạng thái chọn
)
