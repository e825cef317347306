/*
 * Carries textbook details into AddBookDetailFragment's arguments as a Parcelable. writeToParcel
 * writes code, courseName, coverUrl, textbookUrl and zipUrl in that order, and the parcel
 * constructor reads them back in the same order.
 */
package com.velvonia.book

import android.os.Parcel
import android.os.Parcelable

data class AddBookDetailParam(
        var code: String = "",  //教材编码
        var courseName: String = "",    //教材名
        var coverUrl: String = "", //封面图url
        var textbookUrl: String = "",
        var zipUrl: String = ""    //zip url
) : Parcelable {

    /**
     * The reads must stay in writeToParcel's order, or the fields swap values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(code)
        parcel?.writeString(courseName)
        parcel?.writeString(coverUrl)
        parcel?.writeString(textbookUrl)
        parcel?.writeString(zipUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Android uses this CREATOR to rebuild instances when the arguments are unparcelled.
     */
    companion object CREATOR : Parcelable.Creator<AddBookDetailParam> {
        override fun createFromParcel(parcel: Parcel): AddBookDetailParam = AddBookDetailParam(parcel)
        override fun newArray(size: Int): Array<AddBookDetailParam?> = arrayOfNulls(size)
    }
}
