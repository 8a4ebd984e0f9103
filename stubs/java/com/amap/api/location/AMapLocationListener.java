// Stand-in for AMap's location SDK (a device that cannot run here): receives the fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
