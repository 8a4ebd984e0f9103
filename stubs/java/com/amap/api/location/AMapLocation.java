// Stand-in for AMap's location SDK (a device that cannot run here): one fix, or an error when the device has none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private String city = "", cityCode = "", adCode = "", poiName = "";
    private int errorCode;
    private String errorInfo = "success";

    /**
     * This constructor is private, so only fromSetting makes a fix; the SDK's AMapLocation has
     * public constructors taking a provider name or a Location.
     */
    private AMapLocation() { super("lbs"); }

    /** The fix of the setting location_fix: "latitude,longitude,city,cityCode,adCode,placeName"; anything else is an error. */
    static AMapLocation fromSetting(String fix) {
        AMapLocation location = new AMapLocation();
        String[] f = fix.trim().split(",");
        try {
            if (f.length != 6) throw new IllegalArgumentException();
            location.setLatitude(Double.parseDouble(f[0].trim()));
            location.setLongitude(Double.parseDouble(f[1].trim()));
        } catch (IllegalArgumentException e) {
            location.errorCode = ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "定位失败";
            return location;
        }
        location.city = f[2].trim();
        location.cityCode = f[3].trim();
        location.adCode = f[4].trim();
        location.poiName = f[5].trim();
        return location;
    }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getAdCode() { return adCode; }

    public String getPoiName() { return poiName; }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }
}
