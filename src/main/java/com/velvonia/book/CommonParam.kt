/*
 * Carries course and page details between Android components by packing its six fields into a
 * Parcel and rebuilding them in the same order. The Parcel constructor and writeToParcel must list
 * the fields in matching sequence, or values land in the wrong fields.
 */
package com.velvonia.book

import android.os.Parcel
import android.os.Parcelable

data class CommonParam(
    var courseId: Long = 0L,
    var path: String = "",
    var courseName: String = "",
    var subject: Int = 0,
    var code: String = "",
    var pageIndex: Int = 0
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: Long, String, String,
     * Int, String, Int; a null string read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * A null destination makes every write a no-op, so nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(courseId)
        dest?.writeString(path)
        dest?.writeString(courseName)
        dest?.writeInt(subject)
        dest?.writeString(code)
        dest?.writeInt(pageIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CommonParam> {
        override fun createFromParcel(parcel: Parcel): CommonParam {
            return CommonParam(parcel)
        }

        override fun newArray(size: Int): Array<CommonParam?> {
            return arrayOfNulls(size)
        }
    }
}
