// Stand-in for AMap's navi SDK (a host program not here): the navigator's voice settings, kept as state.
package com.amap.api.navi;

import android.content.Context;

public class AMapNavi {
    private static AMapNavi instance;
    private boolean listenToVoiceDuringCall, useInnerVoice, speaking;
    private int musicVolumeMode, broadcastMode = 2;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void setListenToVoiceDuringCall(boolean listen) { listenToVoiceDuringCall = listen; }

    public void setControlMusicVolumeMode(int mode) { musicVolumeMode = mode; }

    public boolean setBroadcastMode(int mode) {
        broadcastMode = mode;
        return true;
    }

    /** Whether the SDK's own voice speaks; the host here has none. */
    public boolean getIsUseInnerVoice() { return useInnerVoice; }

    public void startSpeak() { speaking = true; }

    public void stopSpeak() { speaking = false; }
}
