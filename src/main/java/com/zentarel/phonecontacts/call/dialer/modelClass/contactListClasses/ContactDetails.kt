/*
 * Holds one contact's full detail set (name parts, numbers, company, emails, addresses, dates,
 * related people, social links, websites, notes and list flags) and makes it Parcelable so it can
 * travel inside Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. Each nested list goes out as an int count
 * followed by each element's own parcel form, and comes back through that type's CREATOR. Adding,
 * removing or reordering a field means changing the writer and the reader together.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so ContactDetails() is a blank record with empty strings and
 * lists; starred defaults to the string "0", not a boolean. The var fields (name parts, starred,
 * isSelected) can be changed in place after creation.
 */
data class ContactDetails(
    val id: String = "",
    val photo: String = "",
    var prefix: String = "",
    var firstName: String = "",
    var middleName: String = "",
    var surname: String = "",
    var suffix: String = "",
    val name: String = "",
    var starred: String = "0",
    val number: String = "",
    val numbers: List<String> = emptyList(),
    val contactNumber: List<ContactNumber> = emptyList(),
    val company: Company = Company(),
    val emailAddress: List<EmailAddress> = emptyList(),
    val address: List<Address> = emptyList(),
    val eventDate: List<EventDate> = emptyList(),
    val relatedPerson: List<RelatedPerson> = emptyList(),
    val socialMedia: List<SocialMedia> = emptyList(),
    val nickName: String = "",
    val phoneticName: String = "",
    val website: List<WebsiteData> = emptyList(),
    val notes: List<Notes> = emptyList(),
    val ringtone: String = "",
    val lookupKey: String = "",
    val isAlphabeticIndex: Boolean = false,
    var isSelected: Boolean = false,
    val isEmpty: Boolean = false,
    /** The aggregate contact id when id holds a raw contact id (duplicate merging). */
    val contactId: String = "",
    /** First entry of its name in the duplicate list (MergeContactNumberActivity). */
    val isFirst: Boolean = false
) : Parcelable {
    /**
     * Reads values by position only, matching writeToParcel line for line. Strings use !!, so a
     * null string in the parcel throws a NullPointerException. Booleans come back from ints, where
     * any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        mutableListOf<ContactNumber>().apply {
            // This count was written by writeToParcel just before the elements; when it is 0 the
            // loop never runs and the list stays empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each element reads its own fields from the shared parcel, so ContactNumber must
                // read exactly what its writeToParcel wrote, or every field after it is
                // misaligned.
                this.add(ContactNumber.CREATOR.createFromParcel(parcel))
            }
        },
        Company.CREATOR.createFromParcel(parcel),
        mutableListOf<EmailAddress>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(EmailAddress.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Address>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(Address.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<EventDate>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(EventDate.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RelatedPerson>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(RelatedPerson.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SocialMedia>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(SocialMedia.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<WebsiteData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(WebsiteData.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Notes>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(Notes.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    /**
     * Writes in the same order the constructor reads. For example, a contact with two emails
     * writes 2, then the first email's fields, then the second's, and only then the address count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(photo)
        parcel.writeString(prefix)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(surname)
        parcel.writeString(suffix)
        parcel.writeString(name)
        parcel.writeString(starred)
        parcel.writeString(number)
        // Pairs with createStringArrayList in the constructor, which rebuilds the list from this
        // form.
        parcel.writeStringList(numbers)
        parcel.writeInt(contactNumber.size)
        contactNumber.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Company is written without a count because it is always a single object.
        company.writeToParcel(parcel, flags)
        parcel.writeInt(emailAddress.size)
        emailAddress.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(address.size)
        address.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(eventDate.size)
        eventDate.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(relatedPerson.size)
        relatedPerson.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(socialMedia.size)
        socialMedia.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(nickName)
        parcel.writeString(phoneticName)
        parcel.writeInt(website.size)
        website.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(notes.size)
        notes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(ringtone)
        parcel.writeString(lookupKey)
        // Booleans are stored as 1 or 0 because they are written as ints.
        parcel.writeInt(if (isAlphabeticIndex) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isEmpty) 1 else 0)
        // contactId sits between isEmpty and isFirst here, matching where the constructor reads
        // it.
        parcel.writeString(contactId)
        parcel.writeInt(if (isFirst) 1 else 0)
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactDetails> {
        override fun createFromParcel(parcel: Parcel): ContactDetails {
            return ContactDetails(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<ContactDetails?> {
            return arrayOfNulls(size)
        }
    }
}
