/*
 * Holds the same address data as AddressBean plus an int type that defaults to 0. It is written to
 * a Parcel as two strings, a flag-prefixed latitude and longitude, the POI id and finally the
 * type. AddressBeanEventCreator reads the fields back in exactly that order.
 */
package com.tellenix.mobiletravel.ui.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressBeanEvent(
    val  addressName: String?, // 地址文本（大标题）
    val  addressDetail: String?, // 地址详情（小标题）
    val  lat: Double?,// 纬度
    val  lng: Double?,// 经度
    val  poiId: String?, // POI id
    val  type: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.addressName)
        dest.writeString(this.addressDetail)
        // A 0 flag means null and no double is written; a 1 flag is followed by the value.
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
        // type is written last and read last; any new field must go at the same position in both
        // writeToParcel and createFromParcel.
        dest.writeInt(this.type)
    }

    class AddressBeanEventCreator : Parcelable.Creator<AddressBeanEvent> {
        override fun createFromParcel(source: Parcel): AddressBeanEvent =
            AddressBeanEvent(source.readString()
                , source.readString(),  source.readInt().let { if (it == 0) null else source.readDouble()  }
                , source.readInt().let { if (it == 0) null else source.readDouble()  }
                , source.readString()
                , source.readInt())

        override fun newArray(size: Int): Array<AddressBeanEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBeanEvent> = AddressBeanEventCreator()
    }

}
