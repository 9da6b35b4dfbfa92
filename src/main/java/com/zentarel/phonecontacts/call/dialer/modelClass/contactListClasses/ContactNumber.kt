package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable phone number of a contact, carrying its type, its primary and blocked flags, and
 * its position.
 */
data class ContactNumber(
    val type: Int,
    val number: String,
    val isPrimary: Boolean,
    val isBlocked: Boolean,
    val position: Int,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    /**
     * The contact's default (super-primary) number.
     */
    val isDefault: Boolean
        get() = isPrimary

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(number)
        // Booleans are written as ints, 1 or 0, and the constructor reads any non-zero value as
        // true. The order must match the constructor: type, number, isPrimary, isBlocked,
        // position.
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeInt(position)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ContactNumber> {
        override fun createFromParcel(parcel: Parcel): ContactNumber {
            return ContactNumber(parcel)
        }

        override fun newArray(size: Int): Array<ContactNumber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactNumber> = Creator()
    }
}
