/*
 * Carries a social media entry's type, id and position as an immutable Parcelable value; the
 * Parcel constructor reads back the same string, string, int sequence that writeToParcel writes.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

data class SocialMedia(
    val type: String,
    val id: String,
    val position: Int,
) : Parcelable {
    /**
     * Both strings must be non-null in the parcel because !! throws on null. Swapping the two
     * reads would quietly exchange type and id, since both are strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SocialMedia> {
        override fun createFromParcel(parcel: Parcel): SocialMedia {
            return SocialMedia(parcel)
        }

        override fun newArray(size: Int): Array<SocialMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMedia> = Creator()
    }
}
