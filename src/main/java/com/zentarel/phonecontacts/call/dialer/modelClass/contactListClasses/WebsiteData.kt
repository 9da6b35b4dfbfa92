/*
 * Carries a website name and its position as an immutable Parcelable value, written as a string
 * then an int and read back in that order.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses

import android.os.Parcel
import android.os.Parcelable

data class WebsiteData(
    val websiteName: String,
    val position: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(websiteName)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WebsiteData> {
        override fun createFromParcel(parcel: Parcel): WebsiteData {
            return WebsiteData(parcel)
        }

        override fun newArray(size: Int): Array<WebsiteData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebsiteData> = Creator()
    }
}
