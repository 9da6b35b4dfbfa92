package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import ezvcard.VCard
import java.util.UUID

/**
 * One contact read from an imported vCard file, or a letter heading when isAlphabeticIndex is set
 * (a heading has no vCard).
 */
data class ImportableContact(
    val id: String = UUID.randomUUID().toString(),
    val vCard: VCard?,
    val fullName: String,
    val phoneNumbers: List<String>,
    val emails: List<String>,
    val isSelected: Boolean = false,
    val isAlphabeticIndex: Boolean = false
) {
    /**
     * For Java callers: the bits of mask name the arguments left at their defaults (bit 0 for id,
     * bit 5 for isSelected, bit 6 for isAlphabeticIndex); the last argument is unused.
     */
    constructor(
        id: String?, vCard: VCard?, fullName: String, phoneNumbers: List<String>, emails: List<String>,
        isSelected: Boolean, isAlphabeticIndex: Boolean, mask: Int, unused: Any?
    ) : this(
        if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id,
        vCard,
        fullName,
        phoneNumbers,
        emails,
        if (mask and 32 != 0) false else isSelected,
        if (mask and 64 != 0) false else isAlphabeticIndex
    )
}
