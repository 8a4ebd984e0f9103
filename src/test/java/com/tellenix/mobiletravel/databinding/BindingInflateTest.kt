/*
 * Inflates each of 78 layouts through DataBindingUtil inside a created WebViewActivity. For each
 * one it checks that the result is the generated Impl class, that the binding is registered on its
 * root view, and that every public field is set. Layout names map to class names through camel:
 * for example, item_city_hot gives ItemCityHotBinding and ItemCityHotBindingImpl. lookedUp lists
 * layout:id pairs whose views must also be found by id in the inflated tree.
 */
package com.tellenix.mobiletravel.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellenix.mobiletravel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * The string starts and ends with a name, so splitting on runs of whitespace leaves no empty
     * entries. The count is pinned to 78, so a dropped or added name fails the test.
     */
    private val layouts = """activity_about activity_add_place activity_bus_tips_detail activity_city_list activity_edit_collection activity_fast_navigation
        activity_feedback activity_guide activity_history activity_license activity_location_search activity_location_setting
        activity_main activity_nav_destination activity_nearby_station activity_normal_place activity_realtime_busline
        activity_router_destination activity_router_plan activity_router_plan_detail activity_search activity_search_busline_more
        activity_search_destination_more activity_search_station_more activity_select_city activity_splash
        activity_station_busline_detail activity_station_detail activity_subway_city_list activity_webview
        dialog_agreement_strict_mode dialog_common_list dialog_guide dialog_location_edit dialog_normal_location_edit
        dialog_normal_location_title_edit dialog_permission_tips dialog_to_set_open dialog_yinsi_confirm dialog_yinsi_new
        flow_item_layout fragment_bus_tips fragment_collection fragment_history fragment_home fragment_mine
        fragment_navigation fragment_planning fragment_router_plan_page fragment_subway fragment_userd fragment_weather
        include_splash_layout_loading include_title_bar include_title_bar_white item_add_destination item_agreement
        item_bank_card item_city item_city_hot item_city_list item_city_search item_history item_home_station
        item_home_station_busline item_router_detail_page item_router_plan_line item_router_plan_result item_search
        item_search_bus_line item_search_destination item_search_hisotry item_search_station item_search_station_busline
        item_select_city item_station_busline_detail item_subway_city_list layout_loading_dialog""".split(Regex("\\s+"))

    /**
     * Each entry has the form layout:id. The part after ':' is resolved as an id resource of the
     * app package.
     */
    private val lookedUp = """activity_history:fl_content activity_webview:fl_title_bar activity_webview:iv_sgad_back
        activity_webview:tv_sgad_title activity_webview:iv_web_close activity_webview:ll_adpage activity_splash:splashAdContainer
        fragment_bus_tips:view_top fragment_collection:v_status_bar fragment_mine:view_top fragment_userd:vStatusBar
        item_city_list:tvName item_history:iv_select item_history:tv_line_name item_history:tv_station_start_name
        item_history:tv_station_end_name item_history:layout_bus_realtime item_history:image_play item_home_station:station_name
        item_home_station:station_distance item_home_station:recyclerView item_home_station:tv_more""".split(Regex("\\s+"))

    /**
     * For example, dialog_yinsi_new splits into dialog, yinsi and new, which join as
     * DialogYinsiNew.
     */
    private fun camel(name: String) = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }

    /**
     * The class is looked up by name and the binding is checked against it. Fields are read from
     * this base class; static ones are skipped.
     */
    private fun checkFields(binding: ViewDataBinding, name: String) {
        val base = Class.forName("com.tellenix.mobiletravel.databinding.${camel(name)}Binding")
        assertTrue(name, base.isInstance(binding))
        for (f in base.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }) {
            val v = f.get(binding)
            assertNotNull("$name.${f.name}", v)
            assertTrue("$name.${f.name}", f.type.isInstance(v))
            // A field that is itself a binding, such as from an include, must have its root
            // attached to a parent, meaning it sits inside the outer layout.
            if (v is ViewDataBinding) assertTrue("$name.${f.name}", v.root.parent != null)
        }
    }

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        // the router widgets need their host, a BusinessBaseActivity
        val context = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        val inflater = LayoutInflater.from(context)
        val res = context.resources
        assertEquals(78, layouts.size)
        for (name in layouts) {
            // getIdentifier returns 0 for an unknown name, which fails here with the layout name
            // as the message.
            val id = res.getIdentifier(name, "layout", context.packageName)
            assertTrue(name, id != 0)
            // With attachToParent false, the FrameLayout only supplies layout params, so the root
            // stays detached from it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
            // The exact simple name is compared, so any layout that yields a differently named
            // class fails.
            assertEquals(name, "${camel(name)}BindingImpl", binding.javaClass.simpleName)
            // getBinding on the root returns the same binding only if inflation tagged the root
            // with it.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            checkFields(binding, name)
            // Runs the pending bindings with no variables set, so binding code that throws fails
            // the test.
            binding.executePendingBindings()
            lookedUp.filter { it.startsWith("$name:") }.forEach {
                assertNotNull(it, binding.root.findViewById(res.getIdentifier(it.substringAfter(':'), "id", context.packageName)))
            }
        }
        // The generated static inflate, which takes no parent, must also give the Impl class.
        assertTrue(DialogGuideBinding.inflate(inflater) is DialogGuideBindingImpl)
    }
}
