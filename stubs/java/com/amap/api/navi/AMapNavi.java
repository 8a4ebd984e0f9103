// Stand-in for AMap's navi SDK (a host program not here): the navigator's voice settings; there is no voice here.
package com.amap.api.navi;

import android.content.Context;

public class AMapNavi {
    private static final AMapNavi INSTANCE = new AMapNavi();

    public static AMapNavi getInstance(Context context) { return INSTANCE; }

    public void setListenToVoiceDuringCall(boolean listen) {}

    public void setControlMusicVolumeMode(int mode) {}

    /**
     * Always true here, changing nothing; AMap applies the mode.
     */
    public boolean setBroadcastMode(int mode) { return true; }

    /** Whether the SDK's own voice speaks; the host here has none. */
    public boolean getIsUseInnerVoice() { return false; }

    public void startSpeak() {}

    public void stopSpeak() {}
}
