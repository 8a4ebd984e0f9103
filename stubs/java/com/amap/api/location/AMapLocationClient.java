// Stand-in for AMap's location SDK (a device that cannot run here): each start reports, on the main looper, the fix of setting location_fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tellenix.mobiletravel.AppSettings;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) listener.onLocationChanged(AMapLocation.fromSetting(AppSettings.INSTANCE.get("location_fix")));
    };

    public AMapLocationClient(Context context) {}

    /** The privacy consent the real SDK requires before a client is made; the stand-in needs none. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    /**
     * The option is ignored here and each start reports one fix, while the SDK follows the option
     * and keeps reporting unless once-location is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {}

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    public void onDestroy() { stopLocation(); listener = null; }
}
