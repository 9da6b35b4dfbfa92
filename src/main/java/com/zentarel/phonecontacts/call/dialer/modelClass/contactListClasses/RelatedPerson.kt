/*
 * Carries a related person's name, integer type and position as an immutable value that can cross
 * a Parcel; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

data class RelatedPerson(
    val name: String,
    val type: Int,
    val position: Int,
) : Parcelable {
    /**
     * Reads name, type and position in the order writeToParcel wrote them; a null name fails the
     * !! check with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RelatedPerson> {
        override fun createFromParcel(parcel: Parcel): RelatedPerson {
            return RelatedPerson(parcel)
        }

        override fun newArray(size: Int): Array<RelatedPerson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedPerson> = Creator()
    }
}
