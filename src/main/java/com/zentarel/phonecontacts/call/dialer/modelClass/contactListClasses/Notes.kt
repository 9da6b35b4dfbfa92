/*
 * A Parcelable note of a contact with its position, which defaults to 0.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

data class Notes(
    val note: String,
    val position: Int = 0,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Writes in the order the Parcel constructor reads; the note must be non-null for that
     * constructor's !! to pass.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(parcel)
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notes> = Creator()
    }
}
