/*
 * Maps this app's 78 data-bound layouts to their ViewDataBinding classes, and gives the data
 * binding runtime lookups from tag strings to layout ids and from BR ids to names. A layout
 * resource id is first turned into a dense local id from 1 to 78 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, handling 1 to 50 itself
 * and passing 51 to 78 to internalGetViewDataBinding1. Each case checks the root view's tag string
 * before it builds the binding. getLayoutId goes the other way, from those same tag strings back
 * to resource ids, through InnerLayoutIdLookup. All tables are static and filled once, so the
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup have to be kept
 * in step whenever a layout is added, removed or renamed.
 */
package com.tellenix.mobiletravel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.busfy.green.R;
import com.tellenix.mobiletravel.databinding.ActivityAboutBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityAddPlaceBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityBusTipsDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityCityListBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityEditCollectionBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityFastNavigationBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityFeedbackBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityGuideBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityHistoryBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityLicenseBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityLocationSearchBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityLocationSettingBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityMainBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityNavDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityNearbyStationBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityNormalPlaceBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRealtimeBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchBuslineMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchDestinationMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchStationMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySelectCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySplashBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityStationBuslineDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityStationDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySubwayCityListBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityWebviewBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogAgreementStrictModeBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogCommonListBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogGuideBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogLocationEditBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogNormalLocationEditBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogNormalLocationTitleEditBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogPermissionTipsBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogToSetOpenBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogYinsiConfirmBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogYinsiNewBindingImpl;
import com.tellenix.mobiletravel.databinding.FlowItemLayoutBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentBusTipsBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentCollectionBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentHistoryBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentHomeBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentMineBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentNavigationBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentPlanningBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentRouterPlanPageBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentSubwayBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentUserdBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentWeatherBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeTitleBarBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeTitleBarWhiteBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemAddDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemAgreementBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemBankCardBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemCityHotBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemCityListBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemCitySearchBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHistoryBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHomeStationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHomeStationBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterDetailPageBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterPlanLineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterPlanResultBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchBusLineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchHisotryBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchStationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchStationBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSelectCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemStationBuslineDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSubwayCityListBindingImpl;
import com.tellenix.mobiletravel.databinding.LayoutLoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Layout ids this class does not know get null
 * instead of an exception. The mappers returned by collectDependencies stand alongside this one,
 * so null leaves those ids to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 78 in the alphabetical order of the layout names. No constant
   * is 0, because SparseIntArray.get answers 0 for a missing key, so 0 has to stay free to mean
   * 'not one of these layouts'.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDPLACE = 2;

  private static final int LAYOUT_ACTIVITYBUSTIPSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCITYLIST = 4;

  private static final int LAYOUT_ACTIVITYEDITCOLLECTION = 5;

  private static final int LAYOUT_ACTIVITYFASTNAVIGATION = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGUIDE = 8;

  private static final int LAYOUT_ACTIVITYHISTORY = 9;

  private static final int LAYOUT_ACTIVITYLICENSE = 10;

  private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 11;

  private static final int LAYOUT_ACTIVITYLOCATIONSETTING = 12;

  /**
   * Example route: R.layout.activity_main is looked up as 13. Since (13 - 1) / 50 is 0, it is
   * served by the first switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYNAVDESTINATION = 14;

  private static final int LAYOUT_ACTIVITYNEARBYSTATION = 15;

  private static final int LAYOUT_ACTIVITYNORMALPLACE = 16;

  private static final int LAYOUT_ACTIVITYREALTIMEBUSLINE = 17;

  private static final int LAYOUT_ACTIVITYROUTERDESTINATION = 18;

  private static final int LAYOUT_ACTIVITYROUTERPLAN = 19;

  private static final int LAYOUT_ACTIVITYROUTERPLANDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSEARCHBUSLINEMORE = 22;

  private static final int LAYOUT_ACTIVITYSEARCHDESTINATIONMORE = 23;

  private static final int LAYOUT_ACTIVITYSEARCHSTATIONMORE = 24;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 28;

  private static final int LAYOUT_ACTIVITYSUBWAYCITYLIST = 29;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 30;

  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 31;

  private static final int LAYOUT_DIALOGCOMMONLIST = 32;

  private static final int LAYOUT_DIALOGGUIDE = 33;

  private static final int LAYOUT_DIALOGLOCATIONEDIT = 34;

  private static final int LAYOUT_DIALOGNORMALLOCATIONEDIT = 35;

  private static final int LAYOUT_DIALOGNORMALLOCATIONTITLEEDIT = 36;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 37;

  private static final int LAYOUT_DIALOGTOSETOPEN = 38;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 39;

  private static final int LAYOUT_DIALOGYINSINEW = 40;

  private static final int LAYOUT_FLOWITEMLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTBUSTIPS = 42;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 43;

  private static final int LAYOUT_FRAGMENTHISTORY = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTMINE = 46;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 47;

  private static final int LAYOUT_FRAGMENTPLANNING = 48;

  private static final int LAYOUT_FRAGMENTROUTERPLANPAGE = 49;

  /**
   * 50 is the last id handled by getDataBinder's own switch. (50 - 1) / 50 is 0, so an id of 50 or
   * below is never forwarded to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSUBWAY = 50;

  /**
   * 51 is the first id served by internalGetViewDataBinding1, since (51 - 1) / 50 equals 1. If ids
   * are renumbered, each case has to sit in the method that its id range selects.
   */
  private static final int LAYOUT_FRAGMENTUSERD = 51;

  private static final int LAYOUT_FRAGMENTWEATHER = 52;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 53;

  private static final int LAYOUT_INCLUDETITLEBAR = 54;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 55;

  private static final int LAYOUT_ITEMADDDESTINATION = 56;

  private static final int LAYOUT_ITEMAGREEMENT = 57;

  private static final int LAYOUT_ITEMBANKCARD = 58;

  private static final int LAYOUT_ITEMCITY = 59;

  private static final int LAYOUT_ITEMCITYHOT = 60;

  private static final int LAYOUT_ITEMCITYLIST = 61;

  private static final int LAYOUT_ITEMCITYSEARCH = 62;

  private static final int LAYOUT_ITEMHISTORY = 63;

  private static final int LAYOUT_ITEMHOMESTATION = 64;

  private static final int LAYOUT_ITEMHOMESTATIONBUSLINE = 65;

  private static final int LAYOUT_ITEMROUTERDETAILPAGE = 66;

  private static final int LAYOUT_ITEMROUTERPLANLINE = 67;

  private static final int LAYOUT_ITEMROUTERPLANRESULT = 68;

  private static final int LAYOUT_ITEMSEARCH = 69;

  private static final int LAYOUT_ITEMSEARCHBUSLINE = 70;

  private static final int LAYOUT_ITEMSEARCHDESTINATION = 71;

  private static final int LAYOUT_ITEMSEARCHHISOTRY = 72;

  private static final int LAYOUT_ITEMSEARCHSTATION = 73;

  private static final int LAYOUT_ITEMSEARCHSTATIONBUSLINE = 74;

  private static final int LAYOUT_ITEMSELECTCITY = 75;

  private static final int LAYOUT_ITEMSTATIONBUSLINEDETAIL = 76;

  private static final int LAYOUT_ITEMSUBWAYCITYLIST = 77;

  /**
   * Highest local id. The capacity 78 passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys equals this count, but it is only a sizing hint: both containers
   * grow if more entries are put.
   */
  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 78;

  /**
   * Translates R.layout resource ids into the small contiguous local ids above. The resource
   * values come from the R class and are not chosen here, so the switch statements dispatch on
   * these local ids instead of on the resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Runs once, when the class is first initialised. Each put pairs one layout resource with its
    // local id, here activity_about with 1. A layout left out of this block makes getDataBinder
    // return null for it, even if a matching case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_place, LAYOUT_ACTIVITYADDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_tips_detail, LAYOUT_ACTIVITYBUSTIPSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_collection, LAYOUT_ACTIVITYEDITCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_navigation, LAYOUT_ACTIVITYFASTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_setting, LAYOUT_ACTIVITYLOCATIONSETTING);
    // Trace: a call with R.layout.activity_main reads back 13 here. 13 is above 0, so
    // getDataBinder checks the tag and reaches the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_destination, LAYOUT_ACTIVITYNAVDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_station, LAYOUT_ACTIVITYNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_place, LAYOUT_ACTIVITYNORMALPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realtime_busline, LAYOUT_ACTIVITYREALTIMEBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router_destination, LAYOUT_ACTIVITYROUTERDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router_plan, LAYOUT_ACTIVITYROUTERPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router_plan_detail, LAYOUT_ACTIVITYROUTERPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_busline_more, LAYOUT_ACTIVITYSEARCHBUSLINEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_destination_more, LAYOUT_ACTIVITYSEARCHDESTINATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_station_more, LAYOUT_ACTIVITYSEARCHSTATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_busline_detail, LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subway_city_list, LAYOUT_ACTIVITYSUBWAYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_edit, LAYOUT_DIALOGLOCATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_location_edit, LAYOUT_DIALOGNORMALLOCATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_location_title_edit, LAYOUT_DIALOGNORMALLOCATIONTITLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_set_open, LAYOUT_DIALOGTOSETOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_tips, LAYOUT_FRAGMENTBUSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planning, LAYOUT_FRAGMENTPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_plan_page, LAYOUT_FRAGMENTROUTERPLANPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subway, LAYOUT_FRAGMENTSUBWAY);
    // fragment_userd (51) sits just past the split from fragment_subway (50). The order of these
    // put calls has no effect on dispatch; only the key/value pairs matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userd, LAYOUT_FRAGMENTUSERD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_destination, LAYOUT_ITEMADDDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_card, LAYOUT_ITEMBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_hot, LAYOUT_ITEMCITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_list, LAYOUT_ITEMCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_search, LAYOUT_ITEMCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_station, LAYOUT_ITEMHOMESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_station_busline, LAYOUT_ITEMHOMESTATIONBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_router_detail_page, LAYOUT_ITEMROUTERDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_router_plan_line, LAYOUT_ITEMROUTERPLANLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_router_plan_result, LAYOUT_ITEMROUTERPLANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_bus_line, LAYOUT_ITEMSEARCHBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_destination, LAYOUT_ITEMSEARCHDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hisotry, LAYOUT_ITEMSEARCHHISOTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_station, LAYOUT_ITEMSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_station_busline, LAYOUT_ITEMSEARCHSTATIONBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_city, LAYOUT_ITEMSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_busline_detail, LAYOUT_ITEMSTATIONBUSLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subway_city_list, LAYOUT_ITEMSUBWAYCITYLIST);
    // Final pair, local id 78. SparseIntArray keeps one value per key, so if two puts used the
    // same resource id, the later local id would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
  }

  /**
   * Builds the binding for a layout with a single root view. An unknown resource id falls straight
   * through to null. For a known id, a missing tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException. Only an exact tag match returns a new binding, built from the
   * caller's component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here and skip the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once. The same value is passed on to internalGetViewDataBinding1, so that
      // method never reads the view's tag itself.
      final Object tag = view.getTag();
      // The null check comes before any case is chosen. A known layout whose root has no tag
      // therefore always fails with this RuntimeException, never with the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50 only. A positive id with no case here leaves the switch without a
      // match and goes on to the range test after it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String, or a String with any
          // other text, simply fails the match. It does not throw ClassCastException or
          // NullPointerException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root carries another tag, for example a
          // view inflated from a different layout but passed with this layout's id. The message
          // includes tag.toString() to show what was found.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPLACE: {
          if ("layout/activity_add_place_0".equals(tag)) {
            return new ActivityAddPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSTIPSDETAIL: {
          if ("layout/activity_bus_tips_detail_0".equals(tag)) {
            return new ActivityBusTipsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_tips_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCOLLECTION: {
          if ("layout/activity_edit_collection_0".equals(tag)) {
            return new ActivityEditCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTNAVIGATION: {
          if ("layout/activity_fast_navigation_0".equals(tag)) {
            return new ActivityFastNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        // Each constructor receives only the component and the view, never the layout id. The
        // choice of class made by this case is the only thing that ties the binding to
        // activity_license.
        case  LAYOUT_ACTIVITYLICENSE: {
          if ("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
          if ("layout/activity_location_search_0".equals(tag)) {
            return new ActivityLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSETTING: {
          if ("layout/activity_location_setting_0".equals(tag)) {
            return new ActivityLocationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_setting is invalid. Received: " + tag);
        }
        // Trace: a root tagged 'layout/activity_main_0', passed with R.layout.activity_main, maps
        // to 13, passes the null check and matches here. The result is an ActivityMainBindingImpl
        // over that same view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVDESTINATION: {
          if ("layout/activity_nav_destination_0".equals(tag)) {
            return new ActivityNavDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYSTATION: {
          if ("layout/activity_nearby_station_0".equals(tag)) {
            return new ActivityNearbyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALPLACE: {
          if ("layout/activity_normal_place_0".equals(tag)) {
            return new ActivityNormalPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALTIMEBUSLINE: {
          if ("layout/activity_realtime_busline_0".equals(tag)) {
            return new ActivityRealtimeBuslineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_realtime_busline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERDESTINATION: {
          if ("layout/activity_router_destination_0".equals(tag)) {
            return new ActivityRouterDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERPLAN: {
          if ("layout/activity_router_plan_0".equals(tag)) {
            return new ActivityRouterPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_plan is invalid. Received: " + tag);
        }
        // The whole tag is compared. So a root tagged 'layout/activity_router_plan_0' does not
        // match this case, even though that name is a prefix of this one; it throws here instead.
        case  LAYOUT_ACTIVITYROUTERPLANDETAIL: {
          if ("layout/activity_router_plan_detail_0".equals(tag)) {
            return new ActivityRouterPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBUSLINEMORE: {
          if ("layout/activity_search_busline_more_0".equals(tag)) {
            return new ActivitySearchBuslineMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_busline_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDESTINATIONMORE: {
          if ("layout/activity_search_destination_more_0".equals(tag)) {
            return new ActivitySearchDestinationMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_destination_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTATIONMORE: {
          if ("layout/activity_search_station_more_0".equals(tag)) {
            return new ActivitySearchStationMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_station_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        // As in every case, a mismatch throws. There is no fallback to another layout's binding,
        // even when the tag names some other layout this class knows.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL: {
          if ("layout/activity_station_busline_detail_0".equals(tag)) {
            return new ActivityStationBuslineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_busline_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBWAYCITYLIST: {
          if ("layout/activity_subway_city_list_0".equals(tag)) {
            return new ActivitySubwayCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subway_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The caller's DataBindingComponent is handed to the constructor as it came in. A null
        // component is passed through unchanged; no default is put in its place.
        case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLIST: {
          if ("layout/dialog_common_list_0".equals(tag)) {
            return new DialogCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
        }
        // dialog_guide (33) and activity_guide (8) share a word but have separate ids and tags. A
        // root tagged 'layout/activity_guide_0', passed with R.layout.dialog_guide, fails here.
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONEDIT: {
          if ("layout/dialog_location_edit_0".equals(tag)) {
            return new DialogLocationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALLOCATIONEDIT: {
          if ("layout/dialog_normal_location_edit_0".equals(tag)) {
            return new DialogNormalLocationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_location_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALLOCATIONTITLEEDIT: {
          if ("layout/dialog_normal_location_title_edit_0".equals(tag)) {
            return new DialogNormalLocationTitleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_location_title_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOSETOPEN: {
          if ("layout/dialog_to_set_open_0".equals(tag)) {
            return new DialogToSetOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_set_open is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSICONFIRM: {
          if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
            return new DialogYinsiConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSINEW: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWITEMLAYOUT: {
          if ("layout/flow_item_layout_0".equals(tag)) {
            return new FlowItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSTIPS: {
          if ("layout/fragment_bus_tips_0".equals(tag)) {
            return new FragmentBusTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // A fragment layout is handled exactly like an activity layout. The mapper only looks at
        // the layout id and the root tag, not at what hosts the view.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATION: {
          if ("layout/fragment_navigation_0".equals(tag)) {
            return new FragmentNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNING: {
          if ("layout/fragment_planning_0".equals(tag)) {
            return new FragmentPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERPLANPAGE: {
          if ("layout/fragment_router_plan_page_0".equals(tag)) {
            return new FragmentRouterPlanPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_plan_page is invalid. Received: " + tag);
        }
        // Last case of the first switch. A case for an id above 50 placed in this switch would
        // still be matched. A case for an id of 50 or below placed only in
        // internalGetViewDataBinding1 would never be reached, because such ids are not forwarded.
        case  LAYOUT_FRAGMENTSUBWAY: {
          if ("layout/fragment_subway_0".equals(tag)) {
            return new FragmentSubwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subway is invalid. Received: " + tag);
        }
      }
      // Layouts 51..100 are handled by the second lookup method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Whatever the second method returns is passed back unchanged, including its null when no
        // case matches.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Null means this mapper has no binding for the layout id. The only ways to fail loudly are
    // the tag checks above.
    return null;
  }

  /**
   * Second half of the dispatch, for local ids 51 to 78. It is called only from the single-view
   * getDataBinder, after the range test, with a tag already read and checked for null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is a local id, not a resource id. Passing an R.layout value here would match no
    // case and return null.
    switch(internalId) {
      // fragment_userd is local id 51: (51 - 1) / 50 = 1 is what brings it here instead of to the
      // first switch.
      case  LAYOUT_FRAGMENTUSERD: {
        if ("layout/fragment_userd_0".equals(tag)) {
          return new FragmentUserdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if ("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      // include_title_bar_white has its own tag and its own binding class. A root tagged for
      // include_title_bar, passed with this layout's id, throws instead of falling back to the
      // plainer layout.
      case  LAYOUT_INCLUDETITLEBARWHITE: {
        if ("layout/include_title_bar_white_0".equals(tag)) {
          return new IncludeTitleBarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDDESTINATION: {
        if ("layout/item_add_destination_0".equals(tag)) {
          return new ItemAddDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGREEMENT: {
        if ("layout/item_agreement_0".equals(tag)) {
          return new ItemAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKCARD: {
        if ("layout/item_bank_card_0".equals(tag)) {
          return new ItemBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      // item_city_hot (60) and item_city (59) are neighbours by id only. Each case accepts just
      // its own tag string.
      case  LAYOUT_ITEMCITYHOT: {
        if ("layout/item_city_hot_0".equals(tag)) {
          return new ItemCityHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYLIST: {
        if ("layout/item_city_list_0".equals(tag)) {
          return new ItemCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYSEARCH: {
        if ("layout/item_city_search_0".equals(tag)) {
          return new ItemCitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_search is invalid. Received: " + tag);
      }
      // activity_history, fragment_history and item_history have local ids 9, 44 and 63. The first
      // two are served by getDataBinder's switch, while 63 is forwarded here because (63 - 1) / 50
      // = 1.
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTATION: {
        if ("layout/item_home_station_0".equals(tag)) {
          return new ItemHomeStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTATIONBUSLINE: {
        if ("layout/item_home_station_busline_0".equals(tag)) {
          return new ItemHomeStationBuslineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_station_busline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTERDETAILPAGE: {
        if ("layout/item_router_detail_page_0".equals(tag)) {
          return new ItemRouterDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_router_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTERPLANLINE: {
        if ("layout/item_router_plan_line_0".equals(tag)) {
          return new ItemRouterPlanLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_router_plan_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTERPLANRESULT: {
        if ("layout/item_router_plan_result_0".equals(tag)) {
          return new ItemRouterPlanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_router_plan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBUSLINE: {
        if ("layout/item_search_bus_line_0".equals(tag)) {
          return new ItemSearchBusLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_bus_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHDESTINATION: {
        if ("layout/item_search_destination_0".equals(tag)) {
          return new ItemSearchDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISOTRY: {
        if ("layout/item_search_hisotry_0".equals(tag)) {
          return new ItemSearchHisotryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hisotry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTATION: {
        if ("layout/item_search_station_0".equals(tag)) {
          return new ItemSearchStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTATIONBUSLINE: {
        if ("layout/item_search_station_busline_0".equals(tag)) {
          return new ItemSearchStationBuslineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_station_busline is invalid. Received: " + tag);
      }
      // activity_select_city is 25 and is served by the first switch. item_select_city is 75,
      // since (75 - 1) / 50 = 1, and is served here.
      case  LAYOUT_ITEMSELECTCITY: {
        if ("layout/item_select_city_0".equals(tag)) {
          return new ItemSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATIONBUSLINEDETAIL: {
        if ("layout/item_station_busline_detail_0".equals(tag)) {
          return new ItemStationBuslineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_busline_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBWAYCITYLIST: {
        if ("layout/item_subway_city_list_0".equals(tag)) {
          return new ItemSubwayCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subway_city_list is invalid. Received: " + tag);
      }
      // Local id 78, the highest in use. A new id from 79 to 100 would also be routed to this
      // method by the range test, while 101 and above would fail that test and return null.
      case  LAYOUT_LAYOUTLOADINGDIALOG: {
        if ("layout/layout_loading_dialog_0".equals(tag)) {
          return new LayoutLoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a forwarded id with no case here, such as 79 to 100, which no constant
    // uses.
    return null;
  }

  /**
   * Variant for a layout bound over several root views. Null or empty arrays return null at once.
   * For a known layout only the first view's tag is checked, and a missing tag throws. Every path
   * that does not throw ends with null, so this method never builds a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard has to come first: views[0] is read below, and on an empty array that read would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view method. Unknown ids give 0 and skip
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to an R.layout id. A null tag, or a tag missing from
   * InnerLayoutIdLookup, gives 0, the same 'not found' value this class uses for local ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys is what initialises that nested class. Its 78
    // puts therefore run on the first getLayoutId call, not when DataBinderMapperImpl itself is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning a null Integer directly would unbox it and throw NullPointerException, so a
    // missing key is turned into 0. Example: 'layout/item_city_0' gives R.layout.item_city, while
    // 'layout/item_city_1' gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id into its name through InnerBrLookup. Only id 0 is registered, with the
   * name '_all'. SparseArray.get gives null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three mappers added below. A new list and new mapper instances
    // are created on every call; nothing is cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of these add calls is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both remaining mappers are named by fully qualified class name because each class is also
    // called DataBinderMapperImpl. An import would clash with this class's own name.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR name table in a nested class, so it is built only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only BR id this mapper can name. It is also the reason convertBrIdToString returns a
      // non-null value for 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table, used only by getLayoutId. Its keys must be exactly the tag literals
   * that the two dispatch methods compare against; otherwise a tag accepted there would not
   * resolve back to its layout here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One key per layout. Tags are unique strings, so a repeated put would replace the earlier
     * resource id without any error.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Every key follows the pattern 'layout/' plus the layout name plus '_0', the same strings
      // that getDataBinder and internalGetViewDataBinding1 check for.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_place_0", R.layout.activity_add_place);
      sKeys.put("layout/activity_bus_tips_detail_0", R.layout.activity_bus_tips_detail);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_edit_collection_0", R.layout.activity_edit_collection);
      sKeys.put("layout/activity_fast_navigation_0", R.layout.activity_fast_navigation);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/activity_location_search_0", R.layout.activity_location_search);
      sKeys.put("layout/activity_location_setting_0", R.layout.activity_location_setting);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_nav_destination_0", R.layout.activity_nav_destination);
      sKeys.put("layout/activity_nearby_station_0", R.layout.activity_nearby_station);
      sKeys.put("layout/activity_normal_place_0", R.layout.activity_normal_place);
      sKeys.put("layout/activity_realtime_busline_0", R.layout.activity_realtime_busline);
      sKeys.put("layout/activity_router_destination_0", R.layout.activity_router_destination);
      sKeys.put("layout/activity_router_plan_0", R.layout.activity_router_plan);
      sKeys.put("layout/activity_router_plan_detail_0", R.layout.activity_router_plan_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_busline_more_0", R.layout.activity_search_busline_more);
      sKeys.put("layout/activity_search_destination_more_0", R.layout.activity_search_destination_more);
      sKeys.put("layout/activity_search_station_more_0", R.layout.activity_search_station_more);
      sKeys.put("layout/activity_select_city_0", R.layout.activity_select_city);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_station_busline_detail_0", R.layout.activity_station_busline_detail);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/activity_subway_city_list_0", R.layout.activity_subway_city_list);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
      sKeys.put("layout/dialog_location_edit_0", R.layout.dialog_location_edit);
      sKeys.put("layout/dialog_normal_location_edit_0", R.layout.dialog_normal_location_edit);
      sKeys.put("layout/dialog_normal_location_title_edit_0", R.layout.dialog_normal_location_title_edit);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_to_set_open_0", R.layout.dialog_to_set_open);
      sKeys.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      sKeys.put("layout/fragment_bus_tips_0", R.layout.fragment_bus_tips);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      sKeys.put("layout/fragment_planning_0", R.layout.fragment_planning);
      sKeys.put("layout/fragment_router_plan_page_0", R.layout.fragment_router_plan_page);
      sKeys.put("layout/fragment_subway_0", R.layout.fragment_subway);
      // Unlike the dispatch code, this map has no split at 50. fragment_userd and the layouts
      // after it live in the same single table as the rest.
      sKeys.put("layout/fragment_userd_0", R.layout.fragment_userd);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_white_0", R.layout.include_title_bar_white);
      sKeys.put("layout/item_add_destination_0", R.layout.item_add_destination);
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_bank_card_0", R.layout.item_bank_card);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_city_hot_0", R.layout.item_city_hot);
      sKeys.put("layout/item_city_list_0", R.layout.item_city_list);
      sKeys.put("layout/item_city_search_0", R.layout.item_city_search);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_station_0", R.layout.item_home_station);
      sKeys.put("layout/item_home_station_busline_0", R.layout.item_home_station_busline);
      sKeys.put("layout/item_router_detail_page_0", R.layout.item_router_detail_page);
      sKeys.put("layout/item_router_plan_line_0", R.layout.item_router_plan_line);
      sKeys.put("layout/item_router_plan_result_0", R.layout.item_router_plan_result);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_bus_line_0", R.layout.item_search_bus_line);
      sKeys.put("layout/item_search_destination_0", R.layout.item_search_destination);
      sKeys.put("layout/item_search_hisotry_0", R.layout.item_search_hisotry);
      sKeys.put("layout/item_search_station_0", R.layout.item_search_station);
      sKeys.put("layout/item_search_station_busline_0", R.layout.item_search_station_busline);
      sKeys.put("layout/item_select_city_0", R.layout.item_select_city);
      sKeys.put("layout/item_station_busline_detail_0", R.layout.item_station_busline_detail);
      sKeys.put("layout/item_subway_city_list_0", R.layout.item_subway_city_list);
      // Final pair. It matches local id 78 in INTERNAL_LAYOUT_ID_LOOKUP and the last case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
    }
  }
}
