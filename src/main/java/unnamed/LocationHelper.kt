/*
 * Wraps one AMap location client in a process-wide singleton. init must come before startLocation,
 * which otherwise does nothing. Each init replaces the listener, so only the latest caller is
 * notified. On success it caches the coordinates, city and city code for other screens before
 * notifying.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * 定位：init 登记监听，startLocation 开始（或重新）定位；single 为 true 时得到一次结果即停止。
 * 保存最近一次定位结果供各页面读取。
 */
class LocationHelper private constructor() : AMapLocationListener {

    interface OnLocationListener {
        fun onLocationSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String, adCode: String)

        fun onLocationFailed(errorCode: Int, errorInfo: String) {}
    }

    private var client: AMapLocationClient? = null
    private var listener: OnLocationListener? = null
    /**
     * startLocation reads this to set once-mode and onLocationChanged reads it to stop the client,
     * so a value changed by init takes effect at the next start.
     */
    private var single = true

    var currentLatLng: LatLng? = null
    /** 定位所在城市名，例如 "北京市" */
    var city = ""
    /** 定位所在城市的高德城市编码，例如 "010" */
    var cityCode = ""
    val latLonPoint: LatLonPoint? get() = currentLatLng?.let { LatLonPoint(it.latitude, it.longitude) }

    fun init(context: Context, listener: OnLocationListener, single: Boolean) {
        this.listener = listener
        this.single = single
        // The client is created once, from the application context; later init calls reuse it.
        if (client == null) {
            client = AMapLocationClient(context.applicationContext).also { it.setLocationListener(this) }
        }
    }

    fun startLocation() {
        val client = client ?: return
        client.setLocationOption(AMapLocationClientOption().also { it.isOnceLocation = single })
        client.startLocation()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // The client stops before the result is checked, so in single mode a failure also ends
        // locating.
        if (single) client?.stopLocation()
        if (location == null || location.errorCode != 0) {
            // A null location is reported as code -1 with an empty message.
            listener?.onLocationFailed(location?.errorCode ?: -1, location?.errorInfo ?: "")
            return
        }
        currentLatLng = LatLng(location.latitude, location.longitude)
        city = location.city ?: ""
        cityCode = location.cityCode ?: ""
        listener?.onLocationSuccess(location.latitude, location.longitude, city, location.poiName ?: "", cityCode, location.adCode ?: "")
    }

    companion object {
        val instance: LocationHelper by lazy { LocationHelper() }
    }
}
