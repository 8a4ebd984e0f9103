// Stand-in for AMap's navi SDK (a host program not here): the navi page's settings; car navigation, no voice assistant.
package com.amap.api.navi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() { return INSTANCE; }

    public boolean showVoiceAssistEnable() { return false; }

    public AmapNaviType getNaviType() { return AmapNaviType.DRIVER; }

    public boolean isShowRouteStrategyPreferenceView() { return true; }
}
