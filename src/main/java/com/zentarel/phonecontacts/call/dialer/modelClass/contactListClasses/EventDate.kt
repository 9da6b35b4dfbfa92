/*
 * A Parcelable dated event of a contact: its type, the date kept as a string, and its position.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

data class EventDate(
    val type: Int,
    val date: String,
    val position: Int,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Writes in the order the Parcel constructor reads: type, date, position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(date)
        parcel.writeInt(position)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EventDate> {
        override fun createFromParcel(parcel: Parcel): EventDate {
            return EventDate(parcel)
        }

        override fun newArray(size: Int): Array<EventDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDate> = Creator()
    }
}
