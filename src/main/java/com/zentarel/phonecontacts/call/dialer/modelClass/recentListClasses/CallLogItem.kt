/*
 * Holds one call log row: number, contact details, timing, call type, missed count and a UI
 * selection flag, in a form that can pass through a Parcel. The Parcel constructor reads the
 * fifteen values in exactly the order writeToParcel writes them, and booleans travel as ints.
 * equals and hashCode are written by hand over the same fields, so they stay consistent with each
 * other.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses

import android.os.Parcel
import android.os.Parcelable

/**
 * contactId, name, photoUri, isNumberExist and isSelected are var and feed hashCode, so changing
 * them while the item sits in a hash-based set or map makes it unfindable there.
 */
data class CallLogItem(
    val id: String = "",
    var contactId: String = "",
    var name: String = "",
    var photoUri: String = "",
    val number: String = "",
    val duration: String = "",
    val callType: Int = 0,
    val date: String = "",
    val countryName: String = "",
    val dateMillis: Long = 0L,
    val missedCount: Int = 0,
    var isNumberExist: Boolean = false,
    var isSelected: Boolean = false,
    val featureType: Int = 0,
    val phoneAccountId: String? = null
) : Parcelable {
    /**
     * Only phoneAccountId may come back null. Every other string read uses !!, so a null in those
     * slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,                     // id
        parcel.readString()!!,                     // contactId
        parcel.readString()!!,                     // name
        parcel.readString()!!,                     // photoUri
        parcel.readString()!!,                     // number
        parcel.readString()!!,                     // duration
        parcel.readInt(),                          // callType
        parcel.readString()!!,                     // date
        parcel.readString()!!,                     // countryName
        parcel.readLong(),                         // dateMillis
        parcel.readInt(),                          // missedCount
        parcel.readInt() != 0,                     // isNumberExist
        parcel.readInt() != 0,                     // isSelected
        parcel.readInt(),                          // featureType
        parcel.readString()                        // phoneAccountId
    )

    // phoneAccountId is left out of equality and the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which never matches, so null returns false here.
        if (javaClass != other?.javaClass) return false

        other as CallLogItem

        if (id != other.id) return false
        if (contactId != other.contactId) return false
        if (name != other.name) return false
        if (photoUri != other.photoUri) return false
        if (number != other.number) return false
        if (duration != other.duration) return false
        if (callType != other.callType) return false
        if (date != other.date) return false
        if (countryName != other.countryName) return false
        if (dateMillis != other.dateMillis) return false
        if (missedCount != other.missedCount) return false
        if (isNumberExist != other.isNumberExist) return false
        // isSelected counts toward equality, so toggling it makes the item unequal to a copy taken
        // before the toggle.
        if (isSelected != other.isSelected) return false
        return featureType == other.featureType
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold over exactly the fields that equals compares, so equal
        // items always get equal hashes; overflow simply wraps. Int fields are added directly:
        // with a running value r, callType 2 gives 31*r + 2.
        var result = id.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + photoUri.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + callType
        result = 31 * result + date.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + dateMillis.hashCode()
        result = 31 * result + missedCount
        result = 31 * result + isNumberExist.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + featureType
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contactId)
        parcel.writeString(name)
        parcel.writeString(photoUri)
        parcel.writeString(number)
        parcel.writeString(duration)
        parcel.writeInt(callType)
        parcel.writeString(date)
        parcel.writeString(countryName)
        parcel.writeLong(dateMillis)
        parcel.writeInt(missedCount)
        // Booleans are written as 1 or 0 and read back with != 0. For example, isNumberExist true
        // is written as 1, and 1 != 0 gives true again.
        parcel.writeInt(if (isNumberExist) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(featureType)
        // writeString accepts a null phoneAccountId, and the matching last readString returns
        // null.
        parcel.writeString(phoneAccountId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CallLogItem> {
        override fun createFromParcel(parcel: Parcel): CallLogItem {
            return CallLogItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size for Parcelable array reads.
         */
        override fun newArray(size: Int): Array<CallLogItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallLogItem> = Creator()
    }
}
