package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

/**
 * One contact gathered for vCard export, or a letter heading when isAlphabeticIndex is set.
 * Phones, emails and events accumulate across the contact's data rows; the other fields keep the
 * last row's value.
 */
data class ExportableContacts(
    val id: Long,
    val name: String?,
    var phoneNumbers: List<String> = emptyList(),
    var emails: List<String> = emptyList(),
    var organization: String? = null,
    var jobTitle: String? = null,
    var notes: String? = null,
    var events: List<String> = emptyList(),
    var photo: ByteArray? = null,
    val isSelected: Boolean = false,
    val isAlphabeticIndex: Boolean = false
) {
    /**
     * For Java callers: the bits of mask name the arguments left at their defaults (bit 2 for
     * phoneNumbers up to bit 10 for isAlphabeticIndex); the last argument is unused.
     */
    constructor(
        id: Long, name: String?, phoneNumbers: List<String>?, emails: List<String>?, organization: String?,
        jobTitle: String?, notes: String?, events: List<String>?, photo: ByteArray?, isSelected: Boolean,
        isAlphabeticIndex: Boolean, mask: Int, unused: Any?
    ) : this(
        id,
        name,
        if (mask and 4 != 0 || phoneNumbers == null) emptyList() else phoneNumbers,
        if (mask and 8 != 0 || emails == null) emptyList() else emails,
        if (mask and 16 != 0) null else organization,
        if (mask and 32 != 0) null else jobTitle,
        if (mask and 64 != 0) null else notes,
        if (mask and 128 != 0 || events == null) emptyList() else events,
        if (mask and 256 != 0) null else photo,
        if (mask and 512 != 0) false else isSelected,
        if (mask and 1024 != 0) false else isAlphabeticIndex
    )
}
