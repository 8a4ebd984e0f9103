/*
 * Builds a full-screen popup of navigation settings: route strategy tabs, broadcast mode,
 * day/night map style, map direction, auto scale, road-condition view and voice options. The
 * constructor picks theme drawables, inflates the layout and wires click listeners through the
 * init methods. Then loadSettings copies saved values from NaviPreferences into the widgets, so
 * every init method must run before it. Each click saves the choice through NaviPreferences,
 * passes some choices to AMapNavi and notifies the optional StrategyListener. A static countdown
 * shared by all instances is reset on popup touches and on every broadcast-mode change, and other
 * code reads and lowers it through getCounter and decrementCounter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.amap.api.col._3nsl.y;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.view.nightmode.NightMode;
import com.amap.api.navi.view.nightmode.NightModeCheckBox;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeRadioButton;
import com.amap.api.navi.view.nightmode.NightModeRadioImageView;
import com.amap.api.navi.view.nightmode.NightModeTextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 路线策略弹出窗口
 */
public final class RouteStrategyPopup extends PopupWindow implements NightMode {

    // ========== 静态状态 ==========
    private static int sCountdown = 10;

    // ========== 上下文 ==========
    private Context context;
    /**
     * Comes from ThemeHelper and serves every theme drawable lookup, so it must be assigned before
     * applyTheme runs.
     */
    private Resources resources;
    /**
     * Controls much more than styling: when false, the broadcast, navigation-mode and day/night
     * sections are hidden, applyTheme picks drawables, processNightMode does nothing and the
     * road-condition container stays hidden.
     */
    private boolean nightModeEnabled;
    /**
     * May be null, and it always is during construction, so every callback site checks it first
     * and settings restored by the constructor fire no callbacks.
     */
    private StrategyListener listener;

    // ========== 根布局 ==========
    private NightModeLinearLayout rootLayout;
    /**
     * Section containers looked up once in the constructor; their visibility is set there from
     * nightModeEnabled and the strategy preference flag.
     */
    private NightModeLinearLayout strategyLayout;
    private NightModeLinearLayout broadcastLayout;
    private NightModeLinearLayout navigationModeLayout;
    private NightModeLinearLayout dayNightLayout;

    // ========== 策略标签 ==========
    private NightModeLinearLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout;
    private NightModeImageView tab1Image, tab2Image, tab3Image, tab4Image;
    private NightModeTextView tab1Text, tab2Text, tab3Text, tab4Text;
    /**
     * Selection state of the four strategy tabs, copied into the matching tab layout's selected
     * state and saved on every change; motorcycle rules live in selectMotoStrategy and all other
     * types use toggleStrategyTab.
     */
    private boolean tab1Enabled, tab2Enabled, tab3Enabled, tab4Enabled;

    // ========== 播报模式 ==========
    private RadioGroup broadcastGroup;
    private NightModeRadioButton broadcastCenterButton, broadcastLeftButton, broadcastRightButton;

    // ========== 昼夜模式 ==========
    private NightModeTextView dayModeText, nightModeText, autoModeText;

    // ========== 视图模式 ==========
    private NightModeRadioButton up3dRadio;
    private NightModeRadioButton north2dRadio;

    // ========== 缩放控制 ==========
    private NightModeCheckBox scaleAutoCheckBox;

    // ========== 路况 ==========
    private NightModeRadioImageView tmcImageButton;
    private NightModeRadioImageView eagleImageButton;
    private ViewGroup roadConditionContainer;

    // ========== 语音控制 ==========
    private NightModeCheckBox listenDuringCallBox;
    private NightModeRadioButton musicMode1Button;
    private NightModeRadioButton musicMode2Button;

    // ========== 主题状态 ==========
    private Drawable tabBackground;
    /**
     * Filled by whichever of the three apply*Theme methods applyTheme picks; when nightModeEnabled
     * is true, applyTheme returns first and these stay null.
     */
    private Drawable tabBackgroundPressed;
    private Drawable avoidJamIcon;
    private Drawable avoidJamIconPressed;
    private Drawable avoidFeeIcon;
    private Drawable avoidFeeIconPressed;
    private Drawable avoidHighwayIcon;
    private Drawable avoidHighwayIconPressed;
    private Drawable highwayPreferredIcon;
    private Drawable highwayPreferredIconPressed;
    /**
     * Set together with themeColorDark by the same theme method; stays 0 when applyTheme returns
     * early.
     */
    private int themeColorLight;
    private int themeColorDark;

    // ========== 动画 ==========
    private Drawable fadeOutDrawable;
    /**
     * Read by applyMotoImages: tab1Image shows fadeOutDrawable when tab1 is selected and
     * fadeInDrawable otherwise.
     */
    private Drawable fadeInDrawable;

    // ========== 构造函数 ==========
    public RouteStrategyPopup(Context context, boolean nightModeEnabled) {
        this.context = context;
        this.resources = ThemeHelper.getResources(context);
        this.nightModeEnabled = nightModeEnabled;

        // Runs before inflation because it only needs resources and nightModeEnabled, both
        // assigned just above.
        applyTheme();
        // Returning false lets the touch continue to normal handling; the interceptor's only
        // effect is to reset the shared countdown.
        setTouchInterceptor((v, event) -> {
            resetCounter();
            return false;
        });
        // Inflated with no parent; the result becomes the popup's content view further down.
        rootLayout = (NightModeLinearLayout) ThemeHelper.inflate(
                context, com.amap.api.navi.R.layout.amap_navi_lbs_route_foot_layout_strategy, null);

        strategyLayout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_layout_strategy);
        broadcastLayout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_broadcast);
        navigationModeLayout = rootLayout.findViewById(com.amap.api.navi.R.id.navigation_mode_view);
        dayNightLayout = rootLayout.findViewById(com.amap.api.navi.R.id.navigation_dayNight_mode);
        // The fade drawables come from the app's own resources, not the navigation library's.
        fadeOutDrawable = resources.getDrawable(com.busfy.green.R.drawable.anim_alpha_fade_out);
        fadeInDrawable = resources.getDrawable(com.busfy.green.R.drawable.anim_alpha_fade_in);

        // The music-mode view is made visible only when voice assist is enabled and the flag is
        // true; otherwise it keeps its layout default.
        if (AmapNaviPage.getInstance().showVoiceAssistEnable() && this.nightModeEnabled) {
            rootLayout.findViewById(com.amap.api.navi.R.id.navi_music_mode_view).setVisibility(View.VISIBLE);
        }

        broadcastLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        navigationModeLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        dayNightLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        // The confirm button only dismisses; any Throwable from dismiss is printed so it cannot
        // escape the click handler.
        Button confirmButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_complete);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        // Order matters: every init method assigns widget fields that loadSettings reads, and
        // loadBroadcastMode reaches setBroadcastMode, which needs broadcastGroup from
        // initBroadcastModes.
        initBroadcastModes();
        initStrategyTabs();
        initNightModeButtons();
        initMapDirectionButtons();
        initScaleAutoCheckBox();
        initVoiceControl();
        loadSettings(context);

        // initRoadCondition runs outside loadSettings and reads its own saved eagle-map flag.
        setContentView(rootLayout);
        initRoadCondition();

        // The window fills the screen, takes focus and accepts outside touches, with a color
        // drawable as its background.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Runs last because it reads tab1Enabled, which loadSettings has just restored.
        applyMotoImages(context);
    }

    // ========== 初始化方法 ==========

    private void initBroadcastModes() {
        broadcastGroup = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rg_broadcast_model);
        broadcastLeftButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_left);
        broadcastCenterButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_center);
        broadcastRightButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_right);

        // Maps the clicked button to a mode: left gives 2, center gives 1, right gives 3. Only
        // these three buttons carry the listener, so the -1 fallback is not reached from here.
        View.OnClickListener clickListener = v -> {
            int mode = -1;
            int id = v.getId();
            if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_left) {
                mode = 2;
            } else if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_center) {
                mode = 1;
            } else if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_right) {
                mode = 3;
            }
            setBroadcastMode(mode);
        };
        broadcastLeftButton.setOnClickListener(clickListener);
        broadcastCenterButton.setOnClickListener(clickListener);
        broadcastRightButton.setOnClickListener(clickListener);
    }


    /**
     * Used for any theme id other than Yellow or RED; sets black and white theme colors and the
     * library's default tab and preference icons.
     */
    private void applyDefaultTheme() {
        themeColorDark = Color.BLACK;
        themeColorLight = Color.WHITE;
        tabBackground = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg);
        tabBackgroundPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed);
        avoidJamIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam);
        avoidJamIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press);
        avoidFeeIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee);
        avoidFeeIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press);
        avoidHighwayIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway);
        avoidHighwayIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press);
        highwayPreferredIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred);
        highwayPreferredIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press);
    }


    /**
     * Picked by applyTheme when the theme id is R.color.RED; loads the "_white" variants of every
     * tab and icon drawable.
     */
    private void applyWhiteTheme() {
        tabBackground = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg_white);
        tabBackgroundPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed_white);
        themeColorDark = Color.parseColor("#7F202022");
        themeColorLight = Color.parseColor("#CC202022");
        avoidJamIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_white);
        avoidJamIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press_white);
        avoidFeeIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_white);
        avoidFeeIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press_white);
        avoidHighwayIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_white);
        avoidHighwayIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press_white);
        highwayPreferredIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_white);
        highwayPreferredIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press_white);
    }


    /**
     * Picked by applyTheme when the theme id is R.color.Yellow; loads the "_black" variants of
     * every tab and icon drawable.
     */
    private void applyBlackTheme() {
        tabBackground = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg_black);
        tabBackgroundPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed_black);
        themeColorDark = Color.parseColor("#B4343437");
        themeColorLight = Color.parseColor("#FF343437");
        avoidJamIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_black);
        avoidJamIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press_black);
        avoidFeeIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_black);
        avoidFeeIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press_black);
        avoidHighwayIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_black);
        avoidHighwayIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press_black);
        highwayPreferredIcon = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_black);
        highwayPreferredIconPressed = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press_black);
    }

    /**
     * Reads ThemeHelper.themeColorId once at construction, so a later theme change is not picked
     * up by this instance.
     */
    private void applyTheme() {
        if (nightModeEnabled) {
            return;
        }
        int themeId = ThemeHelper.themeColorId;
        if (themeId == com.busfy.green.R.color.Yellow) {
            applyBlackTheme();
        } else if (themeId == com.busfy.green.R.color.RED) {
            applyWhiteTheme();
        } else {
            applyDefaultTheme();
        }
    }

    /** 重置计数器为10 */
    public static void resetCounter() {
        // The counter is static, so a reset from any popup instance affects all readers of
        // getCounter.
        sCountdown = 10;
    }

    /**
     * Depth-first walk that adds each NightMode child before descending into it, so a view that is
     * both a NightMode and a ViewGroup comes before its own children.
     */
    private void collectNightModeViews(List<NightMode> nightModes, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof NightMode) {
                nightModes.add((NightMode) child);
            }
            if (child instanceof ViewGroup) {
                this.collectNightModeViews(nightModes, (ViewGroup) child);
            }
        }
    }

    /**
     * The container is shown only when the navi type is DRIVER, nightModeEnabled is true and
     * isDriver is true; when shown, exactly one of the two buttons is selected, the eagle button
     * when eagleEnabled is true and the TMC button otherwise.
     */
    private void updateRoadCondition(boolean eagleEnabled, boolean isDriver) {
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.DRIVER && nightModeEnabled && isDriver) {
            roadConditionContainer.setVisibility(View.VISIBLE);
            if (eagleEnabled) {
                eagleImageButton.setSelect(true);
                tmcImageButton.setSelect(false);
            } else {
                eagleImageButton.setSelect(false);
                tmcImageButton.setSelect(true);
            }
        } else {
            roadConditionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The root is added by hand because collectNightModeViews only visits children; a new list is
     * built on every call, so views added later are included.
     */
    private List<NightMode> collectNightModeList() {
        List<NightMode> nightModes = new LinkedList<>();
        nightModes.add(rootLayout);
        this.collectNightModeViews(nightModes, rootLayout);
        return nightModes;
    }

    /**
     * After any tab click exactly one tab is selected, and tab1 acts as the fallback. Example:
     * tab3 on, click tab2 gives tab2 true, tab1 false, tab3 false; clicking tab2 again gives tab2
     * false and tab1 true.
     */
    private boolean selectMotoStrategy(int strategyId) {

        if (strategyId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1) {
            // Clicking tab1 while it is already selected returns before saving, so tab1 cannot be
            // switched off directly.
            if (tab1Enabled) {
                return true;
            }
            tab1Enabled = true;
            tab2Enabled = false;
            tab3Enabled = false;
            tab4Enabled = false;

        } else if (strategyId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2) {
            tab2Enabled = !tab2Enabled;
            tab1Enabled = !tab2Enabled;
            tab3Enabled = false;
            tab4Enabled = false;

        } else if (strategyId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3) {
            tab3Enabled = !tab3Enabled;
            tab1Enabled = !tab3Enabled;
            tab2Enabled = false;
            tab4Enabled = false;

        } else if (strategyId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4) {
            tab4Enabled = !tab4Enabled;
            tab1Enabled = !tab4Enabled;
            tab2Enabled = false;
            tab3Enabled = false;
        }

        // All four flags are saved and shown even if the id matched no tab; the true return value
        // is ignored by the only caller.
        NaviPreferences.saveMotoStrategyTab1(context, tab1Enabled);
        NaviPreferences.saveMotoStrategyTab2(context, tab2Enabled);
        NaviPreferences.saveMotoStrategyTab3(context, tab3Enabled);
        NaviPreferences.saveMotoStrategyTab4(context, tab4Enabled);

        tab1Layout.setSelected(tab1Enabled);
        tab2Layout.setSelected(tab2Enabled);
        tab3Layout.setSelected(tab3Enabled);
        tab4Layout.setSelected(tab4Enabled);
        return true;
    }

    private void initStrategyTabs() {
        tab1Layout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1);
        tab2Layout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2);
        tab3Layout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3);
        tab4Layout = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4);

        tab1Image = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1_image);
        tab2Image = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2_image);
        tab3Image = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3_image);
        tab4Image = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4_image);

        tab1Text = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1_text);
        tab2Text = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2_text);
        tab3Text = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3_text);
        tab4Text = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4_text);

        // The navi type is checked on every click rather than once at setup, so the tab rules
        // follow the type current at click time; any Throwable is printed instead of escaping.
        View.OnClickListener clickListener = v -> {
            try {
                if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
                    selectMotoStrategy(v.getId());
                } else {
                    toggleStrategyTab(v.getId());
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        tab1Layout.setOnClickListener(clickListener);
        tab2Layout.setOnClickListener(clickListener);
        tab3Layout.setOnClickListener(clickListener);
        tab4Layout.setOnClickListener(clickListener);

        // When the strategy preference view is disabled, the whole strategy section is hidden and
        // the broadcast section's top margin is zeroed; the cast assumes the broadcast layout sits
        // in a LinearLayout.
        if (!AmapNaviPage.getInstance().isShowRouteStrategyPreferenceView()) {
            strategyLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) broadcastLayout.getLayoutParams();
            params.topMargin = 0;
            broadcastLayout.setLayoutParams(params);
        }

        // When the flag is false, each tab layout, image and text is forced to its day appearance
        // by calling processNightMode(false) directly.
        if (!nightModeEnabled) {
            tab1Layout.processNightMode(false);
            tab1Image.processNightMode(false);
            tab1Text.processNightMode(false);
            tab2Layout.processNightMode(false);
            tab2Image.processNightMode(false);
            tab2Text.processNightMode(false);
            tab3Layout.processNightMode(false);
            tab3Image.processNightMode(false);
            tab3Text.processNightMode(false);
            tab4Layout.processNightMode(false);
            tab4Image.processNightMode(false);
            tab4Text.processNightMode(false);
        }
    }

    /**
     * Gives other code the shared countdown that resetCounter sets back to 10.
     */
    public static int getCounter() {
        return sCountdown;
    }

    /**
     * No lower bound is applied, so repeated calls go below zero until resetCounter runs again.
     */
    public static void decrementCounter() {
        sCountdown--;
    }

    private void initNightModeButtons() {
        // style starts as AUTO, so the auto button keeps that value and the other two replace it;
        // the chosen style's int value is saved under the key loadNightModeSelection reads.
        View.OnClickListener clickListener = v -> {
            MapStyle style = MapStyle.AUTO;
            int id = v.getId();
            if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_auto) {
                autoModeText.setSelected(true);
                dayModeText.setSelected(false);
                nightModeText.setSelected(false);
            } else if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_day) {
                style = MapStyle.DAY;
                autoModeText.setSelected(false);
                dayModeText.setSelected(true);
                nightModeText.setSelected(false);
            } else if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_night) {
                style = MapStyle.NIGHT;
                autoModeText.setSelected(false);
                dayModeText.setSelected(false);
                nightModeText.setSelected(true);
            }

            NaviPreferences.saveDayNightMode(v.getContext(), style.getValue());
            if (listener != null) {
                listener.onMapStyleChanged(style);
            }
        };

        // The listener is created before the views are found; it reads the text fields only when
        // clicked, so this order works.
        autoModeText = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_auto);
        autoModeText.setOnClickListener(clickListener);

        dayModeText = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_day);
        dayModeText.setOnClickListener(clickListener);

        nightModeText = rootLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_night);
        nightModeText.setOnClickListener(clickListener);
    }

    private void initMapDirectionButtons() {
        up3dRadio = rootLayout.findViewById(com.amap.api.navi.R.id.navigation_3d_up_radio_btn);
        north2dRadio = rootLayout.findViewById(com.amap.api.navi.R.id.navigation_2d_north_radio_btn);
        // The 3D-up button gives direction 2 and the 2D-north button gives 1, the same values and
        // default that loadDirectionMode reads back.
        View.OnClickListener clickListener = v -> {
            int direction = 2;
            int id = v.getId();
            if (id == com.amap.api.navi.R.id.navigation_3d_up_radio_btn) {
                up3dRadio.setSelected(true);
                north2dRadio.setSelected(false);
                direction = 2;
            } else if (id == com.amap.api.navi.R.id.navigation_2d_north_radio_btn) {
                up3dRadio.setSelected(false);
                north2dRadio.setSelected(true);
                direction = 1;
            }

            NaviPreferences.saveCarDirectionMode(v.getContext(), direction);
            if (listener != null) {
                listener.onDirectionChanged(direction);
            }
        };
        up3dRadio.setOnClickListener(clickListener);
        north2dRadio.setOnClickListener(clickListener);
    }

    /**
     * Only for motorcycle navigation: gives tab1Image its motorcycle day and night images, shows a
     * fade drawable chosen by tab1Enabled, forces the day appearance and replaces the tab1 label.
     */
    private void applyMotoImages(Context context) {
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
            tab1Image.setDayModeImage(ThemeHelper.getResources(context).getDrawable(com.amap.api.navi.R.drawable.ns_preference_default_moto_selector_day));
            tab1Image.setNightModeImage(ThemeHelper.getResources(context).getDrawable(com.amap.api.navi.R.drawable.ns_preference_default_moto_selector_night));
            tab1Image.setImageDrawable(tab1Enabled ? fadeOutDrawable : fadeInDrawable);
            tab1Image.processNightMode(false);
            tab1Text.setText("高德推荐");
        }
    }

    private void initScaleAutoCheckBox() {
        scaleAutoCheckBox = rootLayout.findViewById(com.amap.api.navi.R.id.chk_scale_auto_change);
        // CompoundButton toggles its checked state before calling the click listener, so isChecked
        // already holds the new value that is saved and reported.
        scaleAutoCheckBox.setOnClickListener(v -> {
            NaviPreferences.saveScaleAutoChange(v.getContext(), scaleAutoCheckBox.isChecked());
            if (listener != null) {
                listener.onScaleAutoChanged(scaleAutoCheckBox.isChecked());
            }
        });
    }

    private void initRoadCondition() {
        // y.i() is called once here and the lambda keeps the result, so later clicks always pass
        // this same value to updateRoadCondition.
        boolean tenCardEnabled = y.i();
        View.OnClickListener clickListener = v -> {
            boolean eagleMode = false;
            int id = v.getId();
            // A TMC click selects the normal view and an eagle click selects eagle mode; the
            // choice is shown, saved and then reported to the listener.
            if (id == com.amap.api.navi.R.id.navi_whole_road_condition_tmc) {
                eagleMode = false;
            } else if (id == com.amap.api.navi.R.id.navi_whole_road_condition_eagle) {
                eagleMode = true;
            }

            updateRoadCondition(eagleMode, tenCardEnabled);
            NaviPreferences.saveEagleMapMode(context, eagleMode);
            if (listener != null) {
                listener.onRoadConditionChanged(eagleMode);
            }
        };

        roadConditionContainer = rootLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition);

        tmcImageButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition_tmc);
        tmcImageButton.setOnClickListener(clickListener);

        eagleImageButton = rootLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition_eagle);
        eagleImageButton.setOnClickListener(clickListener);
        // Starts both road-condition buttons at the 16:9 ratio.
        setRoadConditionScale(false);

        // Restores the saved eagle-map flag, false by default, so the matching button is selected
        // when the container is visible.
        boolean eagleMapEnabled = NaviPreferences.getBoolean(context, "MUSIC_SHOW_EAGLE_MAP_MODE", false);
        updateRoadCondition(eagleMapEnabled, tenCardEnabled);
    }

    private void initVoiceControl() {
        listenDuringCallBox = rootLayout.findViewById(com.amap.api.navi.R.id.call_change);
        musicMode1Button = rootLayout.findViewById(com.amap.api.navi.R.id.navi_music_mode_1);
        musicMode2Button = rootLayout.findViewById(com.amap.api.navi.R.id.navi_music_mode_2);
        // The call checkbox only passes its checked state to AMapNavi and returns; either music
        // button sets volume mode 1 for button 2 and 0 for button 1, keeps exactly one selected
        // and sends the mode to AMapNavi.
        View.OnClickListener clickListener = v -> {
            try {
                AMapNavi aMapNavi = AMapNavi.getInstance(v.getContext());
                if (v.getId() == com.amap.api.navi.R.id.call_change) {
                    aMapNavi.setListenToVoiceDuringCall(listenDuringCallBox.isChecked());
                    return;
                }

                int volumeMode = 0;
                int id = v.getId();
                if (id == com.amap.api.navi.R.id.navi_music_mode_2) {
                    volumeMode = 1;
                }

                musicMode2Button.setSelected(volumeMode == 1);
                musicMode1Button.setSelected(!(volumeMode == 1));
                aMapNavi.setControlMusicVolumeMode(volumeMode);

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        };
        // Any Exception from these handlers is printed, not thrown; this handler catches
        // Exception, not Throwable.
        listenDuringCallBox.setOnClickListener(clickListener);
        musicMode2Button.setOnClickListener(clickListener);
        musicMode1Button.setOnClickListener(clickListener);
    }

    // ========== 加载方法 ==========

    private void loadScaleAuto(Context context) {
        // Auto scale defaults to on when nothing has been saved.
        boolean isAuto = NaviPreferences.getBoolean(context, "SCALE_AUTO_CHANGE", true);
        scaleAutoCheckBox.setChecked(isAuto);
    }

    private void loadNightModeSelection(Context context) {
        // Falls back to AUTO, and exactly one of the three texts is selected only when the stored
        // value matches one of the three styles.
        int mode = NaviPreferences.getInt(context, "DAY_NIGHT_MODE", MapStyle.AUTO.getValue());
        autoModeText.setSelected(mode == MapStyle.AUTO.getValue());
        dayModeText.setSelected(mode == MapStyle.DAY.getValue());
        nightModeText.setSelected(mode == MapStyle.NIGHT.getValue());
    }

    private void loadDirectionMode(Context context) {
        // Stored values other than 1 or 2 leave both radios unchanged; 2 is the default.
        int direction = NaviPreferences.getInt(context, "CAR_DIRECTION_MODE", 2);
        if (direction == 2) {
            up3dRadio.setSelected(true);
            north2dRadio.setSelected(false);
        } else if (direction == 1) {
            up3dRadio.setSelected(false);
            north2dRadio.setSelected(true);
        }
    }

    private void loadStrategyState(Context context) {
        // Motorcycle state uses its own keys, where tab1 defaults to true and the others to false;
        // all other types read plain flags through getFlag.
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
            tab1Enabled = NaviPreferences.getBoolean(context, "NAVI_STRATEGY_TAB1_MOTO", true);
            tab1Layout.setSelected(tab1Enabled);
            tab2Enabled = NaviPreferences.getBoolean(context, "NAVI_STRATEGY_TAB2_MOTO", false);
            tab2Layout.setSelected(tab2Enabled);
            tab3Enabled = NaviPreferences.getBoolean(context, "NAVI_STRATEGY_TAB3_MOTO", false);
            tab3Layout.setSelected(tab3Enabled);
            tab4Enabled = NaviPreferences.getBoolean(context, "NAVI_STRATEGY_TAB4_MOTO", false);
            tab4Layout.setSelected(tab4Enabled);
            return;
        }
        tab1Enabled = NaviPreferences.getFlag(context, "NAVI_STRATEGY_TAB1");
        tab1Layout.setSelected(tab1Enabled);
        tab2Enabled = NaviPreferences.getFlag(context, "NAVI_STRATEGY_TAB2");
        tab2Layout.setSelected(tab2Enabled);
        tab3Enabled = NaviPreferences.getFlag(context, "NAVI_STRATEGY_TAB3");
        tab3Layout.setSelected(tab3Enabled);
        tab4Enabled = NaviPreferences.getFlag(context, "NAVI_STRATEGY_TAB4");
        tab4Layout.setSelected(tab4Enabled);
    }

    private void loadBroadcastMode() {
        int mode;
        // The static mute flag on AmapRouteActivity overrides the stored mode and forces quiet
        // mode 3; otherwise the stored mode is used, 2 by default.
        if (AmapRouteActivity.isMuteMode) {
            mode = 3;
        } else {
            mode = NaviPreferences.getInt(context, "SCALE_BROADCAST_CHANGE", 2);
        }
        setBroadcastMode(mode);
    }

    // ========== 公共方法 ==========

    /**
     * 设置播报模式
     */
    public void setBroadcastMode(int mode) {
        // Mode 3 is quiet mode. It checks the right button and saves only the mute flag, so the
        // last non-quiet mode stays stored and reaches AMapNavi again when a non-quiet mode is
        // chosen.
        boolean isQuietMode = (mode == 3);
        try {
            AMapNavi aMapNavi = AMapNavi.getInstance(context);
            resetCounter();
            if (isQuietMode) {
                // RadioGroup.check changes the checked button without calling the buttons' click
                // listeners, so this cannot re-enter setBroadcastMode.
                broadcastGroup.check(com.amap.api.navi.R.id.navi_sdk_rly_btn_right);
            } else {
                // Any non-quiet mode other than 2 checks the center button. Example: mode 1 checks
                // center, saves 1 and sends 1 to AMapNavi.
                broadcastGroup.check(mode == 2 ? com.amap.api.navi.R.id.navi_sdk_rly_btn_left : com.amap.api.navi.R.id.navi_sdk_rly_btn_center);
                NaviPreferences.saveBroadcastMode(context, mode);
                aMapNavi.setBroadcastMode(mode);
            }

            NaviPreferences.saveMuteMode(context, isQuietMode);
            // Speech is stopped or started only when AMapNavi uses its inner voice.
            if (aMapNavi.getIsUseInnerVoice()) {
                if (isQuietMode) {
                    aMapNavi.stopSpeak();
                } else {
                    aMapNavi.startSpeak();
                }
            }

            if (listener != null) {
                listener.onBroadcastModeChanged(mode);
            }
            // Any Throwable from the navigation instance, the preferences or the listener is
            // printed and the rest of the method is skipped.
            NaviLogger.debug("composite", "broadcast:" + mode);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 加载所有设置
     * @param context 上下文
     */
    public void loadSettings(Context context) {
        // Public so callers can sync the widgets with saved values again. loadBroadcastMode uses
        // the field context, while the other loaders use the argument.
        loadBroadcastMode();
        loadStrategyState(context);
        loadNightModeSelection(context);
        loadDirectionMode(context);
        loadScaleAuto(context);
        loadVoiceSettings(context);
    }

    // ========== 策略切换 ==========

    private boolean toggleStrategyTab(int tabId) {
        // Outside motorcycle mode, tabs toggle on their own except that tab4 excludes tab2 and
        // tab3. The conflict is settled by performClick, which re-enters this method through the
        // click listener for the other tab.
        if (tabId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1) {
            tab1Enabled = !tab1Enabled;
            NaviPreferences.saveStrategyTab1(context, tab1Enabled);
            tab1Layout.setSelected(tab1Enabled);
        } else if (tabId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2) {
            tab2Enabled = !tab2Enabled;
            NaviPreferences.saveStrategyTab2(context, tab2Enabled);
            // Example: tab4 on, click tab2 gives tab2 true and saved; tab4Layout.performClick then
            // turns tab4 off and saves it, and the nested call skips its own checks because tab4
            // is now false.
            if (tab2Enabled && tab4Enabled) {
                tab4Layout.performClick();
            }
            tab2Layout.setSelected(tab2Enabled);
        } else if (tabId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3) {
            tab3Enabled = !tab3Enabled;
            NaviPreferences.saveStrategyTab3(context, tab3Enabled);
            if (tab3Enabled && tab4Enabled) {
                tab4Layout.performClick();
            }
            tab3Layout.setSelected(tab3Enabled);
        } else if (tabId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4) {
            tab4Enabled = !tab4Enabled;
            NaviPreferences.saveStrategyTab4(context, tab4Enabled);
            // Both checks run in turn, and each nested click turns the other tab off, so the
            // recursion stops after one level.
            if (tab4Enabled && tab3Enabled) {
                tab3Layout.performClick();
            }
            if (tab4Enabled && tab2Enabled) {
                tab2Layout.performClick();
            }
            tab4Layout.setSelected(tab4Enabled);
        }
        // The return value is always false and is ignored by the click listener.
        return false;
    }

    // ========== 语音设置 ==========

    private void loadVoiceSettings(Context context) {
        // Only the widgets are updated; AMapNavi receives these values when the user clicks. Any
        // stored music mode other than 1 selects button 1.
        boolean listenDuringCall = NaviPreferences.getBoolean(context, "LISTEN_TO_VOICE_DURING_CALL", false);
        int musicMode = NaviPreferences.getInt(context, "MUSIC_VOLUME_MODE", 0);
        listenDuringCallBox.setChecked(listenDuringCall);
        musicMode2Button.setSelected(musicMode == 1);
        musicMode1Button.setSelected(musicMode != 1);
    }

    // ========== 工具方法 ==========

    /**
     * 处理夜间模式
     * @param isNight 是否夜间
     */
    @Override
    public void processNightMode(boolean isNight) {
        // Does nothing when the flag is false or when the theme id is Yellow or RED; otherwise it
        // walks a freshly collected list of the root and all NightMode descendants, skipping
        // nulls.
        if (!nightModeEnabled) {
            return;
        }
        int themeId = ThemeHelper.themeColorId;
        if (themeId == com.busfy.green.R.color.Yellow || themeId == com.busfy.green.R.color.RED) {
            return;
        }
        List<NightMode> nightModes = collectNightModeList();
        for (NightMode nightModeView : nightModes) {
            if (nightModeView != null) {
                nightModeView.processNightMode(isNight);
            }
        }
    }

    /**
     * 设置路况图缩放
     * @param scale 是否使用16:7比例
     */
    public void setRoadConditionScale(boolean scale) {
        // Returns quietly if initRoadCondition has not yet looked up both buttons; true gives both
        // buttons 16:7, false gives 16:9.
        if (tmcImageButton == null || eagleImageButton == null) {
            return;
        }
        if (scale) {
            tmcImageButton.setScale(16.0f, 7.0f);
            eagleImageButton.setScale(16.0f, 7.0f);
        } else {
            tmcImageButton.setScale(16.0f, 9.0f);
            eagleImageButton.setScale(16.0f, 9.0f);
        }
    }

    /**
     * 设置监听器
     * @param listener 监听器
     */
    public void setListener(StrategyListener listener) {
        // Replaces any earlier listener; passing null turns callbacks off, and changes made before
        // this call are not reported.
        this.listener = listener;
    }

    // ========== 策略监听器接口 ==========

    /**
     * 策略变化监听器
     */
    public interface StrategyListener {
        /**
         * 播报模式变化
         * @param mode 播报模式
         */
        void onBroadcastModeChanged(int mode);

        /**
         * 地图样式变化
         * @param style 地图样式
         */
        void onMapStyleChanged(MapStyle style);

        /**
         * 方向变化
         * @param direction 方向
         */
        void onDirectionChanged(int direction);

        /**
         * 缩放自动变化
         * @param autoScale 是否自动缩放
         */
        void onScaleAutoChanged(boolean autoScale);

        /**
         * 路况变化
         * @param eagleMode 是否鹰眼模式
         */
        void onRoadConditionChanged(boolean eagleMode);
    }
}
