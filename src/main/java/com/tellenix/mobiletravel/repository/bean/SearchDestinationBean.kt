/*
 * Parcelable place model passed to route planning as an extra. Unlike the other beans, it parcels
 * its select and edit flags and its type too, all in constructor order.
 */
package com.tellenix.mobiletravel.repository.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng

/**
 * A place: type 1 is home, 2 is company, any other a favourite place.
 */
@Keep
data class SearchDestinationBean(
    var name: String?,
    var latlng: LatLng,
    var isSelect: Boolean = false,
    var isEditMode: Boolean = false,
    val type: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // latlng is non-null, so createFromParcel asserts it back with !!, throwing if the parcel
        // lacks it.
        dest.writeParcelable(latlng, flags)
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeInt(if (isEditMode) 1 else 0)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchDestinationBean> {
            // Reads mirror writeToParcel by position; the two booleans arrive as ints, where 1
            // means true.
            override fun createFromParcel(source: Parcel) = SearchDestinationBean(
                source.readString(), source.readParcelable(LatLng::class.java.classLoader)!!,
                source.readInt() == 1, source.readInt() == 1, source.readInt()
            )

            override fun newArray(size: Int): Array<SearchDestinationBean?> = arrayOfNulls(size)
        }
    }
}
