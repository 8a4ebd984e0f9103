/*
 * Parcelable server model of a bus line, passed between screens as an intent extra. The five
 * constructor strings are written and read in the same order. isSelect and isEditMode are
 * list-state flags that are neither parcelled nor part of data-class equality.
 */
package com.tellenix.mobiletravel.repository.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A bus line as the server names it; bus_staname is the line's name and the favourites' key.
 */
@Keep
data class BusLineBean(
    val bus_linestrid: String?,
    val bus_linenum: String?,
    val bus_staname: String?,
    val bus_stastan: String?,
    val bus_endstan: String?
) : Parcelable {
    var isSelect: Boolean = false
    var isEditMode: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel, which reads the fields by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bus_linestrid)
        dest.writeString(bus_linenum)
        dest.writeString(bus_staname)
        dest.writeString(bus_stastan)
        dest.writeString(bus_endstan)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusLineBean> {
            override fun createFromParcel(source: Parcel) = BusLineBean(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<BusLineBean?> = arrayOfNulls(size)
        }
    }
}
