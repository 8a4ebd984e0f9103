/*
 * Carries an address (title, detail text, coordinates and POI id) and writes it to a Parcel so it
 * can be passed between Android components. Each nullable coordinate is encoded as an int flag,
 * followed by the double only when a value is present. AddressBeanCreator reads the fields back in
 * the same order they were written.
 */
package com.tellenix.mobiletravel.ui.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressBean(
    var  addressName: String?, // 地址文本（大标题）
    val  addressDetail: String?, // 地址详情（小标题）
    val  lat: Double?,// 纬度
    val  lng: Double?,// 经度
    val  poiId: String? // POI id
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.addressName)
        dest.writeString(this.addressDetail)
        // Writing 0 marks a missing value with no double after it; for example, a null lat and an
        // lng of 116.4 write 0, then 1, then 116.4.
        if (this.lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lat)
        }
        if (this.lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lng)
        }
        dest.writeString(this.poiId)
    }

    class AddressBeanCreator : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(source: Parcel): AddressBean =
            AddressBean(source.readString()
                , source.readString()
                , source.readInt().let { if (it == 0) null else source.readDouble()  }
                , source.readInt().let { if (it == 0) null else source.readDouble()  }
                , source.readString())

        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = AddressBeanCreator()
    }

}
