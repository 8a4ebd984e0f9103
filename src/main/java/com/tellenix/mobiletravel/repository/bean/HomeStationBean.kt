/*
 * Parcelable bus stop carrying AMap line items, passed to the station detail screen as an extra.
 * writeToParcel and createFromParcel walk the fields in one fixed order. collection is written
 * last and restored after construction because it lives in the body.
 */
package com.tellenix.mobiletravel.repository.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint

/**
 * A bus stop with the lines that call at it.
 */
@Keep
data class HomeStationBean(
    val stationName: String?,
    val distance: String?,
    val loadStatus: Boolean,
    val latlng: LatLonPoint?,
    val busLines: ArrayList<BusLineItem>?,
    var isExpand: Boolean?
) : Parcelable {
    /**
     * Body properties sit outside equals, hashCode and copy; isSelect and isEditMode are not
     * parcelled, so they come back false.
     */
    var collection: Boolean = false
    var isSelect: Boolean = false
    var isEditMode: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stationName)
        dest.writeString(distance)
        dest.writeInt(if (loadStatus) 1 else 0)
        dest.writeParcelable(latlng, flags)
        dest.writeTypedList(busLines)
        // writeValue keeps a null isExpand distinct from false, and readValue restores it.
        dest.writeValue(isExpand)
        dest.writeInt(if (collection) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeStationBean> {
            override fun createFromParcel(source: Parcel) = HomeStationBean(
                source.readString(), source.readString(), source.readInt() == 1,
                source.readParcelable(LatLonPoint::class.java.classLoader),
                source.createTypedArrayList(BusLineItem.CREATOR),
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            ).apply { collection = source.readInt() == 1 }

            override fun newArray(size: Int): Array<HomeStationBean?> = arrayOfNulls(size)
        }
    }
}
