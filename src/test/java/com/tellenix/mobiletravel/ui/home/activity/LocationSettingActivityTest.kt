/*
 * Checks LocationSettingActivity, which shows stored home, company and extra-place addresses as
 * cards. Tapping a card opens a route, and tapping its edit icon opens a sheet. Addresses live in
 * SettingsStore as Gson JSON: a single AddressBean each for home and company, and a list for
 * places, which the tests seed before opening the screen. Changing an address goes through the
 * address picker, answered with the helpers from LocationSearchActivityTest, so the value written
 * back is always the current-location result. The third test repeats the readdress step across a
 * recreation, so the pending edit must survive it.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.busfy.green.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingsStore

/** Home and company through the address picker and the edit sheet, the highlighted card, the places' sheets. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingActivityTest {
    private val gson = Gson()
    /**
     * Seed address, used as home in one test and as the first place in the others; its name goes
     * to the route screen, and its detail is what the cards show.
     */
    private val store = AddressBean("王府井百货大楼", "北京市-东城区-王府井大街255号", 39.914, 116.4105, "B000A7BM4H")

    private fun open() = Robolectric.buildActivity(LocationSettingActivity::class.java).setup().get()

    /**
     * Taps a view inside whichever dialog opened last, either the edit sheet or its follow-up.
     */
    private fun sheet(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun setsCompanyByThePickerClearsHomeAndHighlightsTheChosenCard() {
        SettingsStore.setHomeAddressJson(gson.toJson(store))
        val activity = open()
        val home = activity.findViewById<TextView>(R.id.tv_home)
        val company = activity.findViewById<TextView>(R.id.tv_company)
        // A set card shows the address detail, and an unset card shows the placeholder text.
        assertEquals("北京市-东城区-王府井大街255号", home.text.toString())
        assertEquals("点击设置", company.text.toString())
        home.performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(RouterDestinationActivity::class.java.name, route.component!!.className)
        // Tapping a set card starts routing, with the AddressBean's name carried over as the
        // destination name.
        assertEquals("王府井百货大楼", route.getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!.name)

        company.performClick()
        answerPicker(activity)
        // The picker's answer is shown by its detail and stored with its name; the
        // current-location answer gives 天安门 and 北京市.
        assertEquals("天安门", company.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_company_edit).visibility)
        assertEquals("北京市", gson.fromJson(SettingsStore.getCompanyAddressJson(), AddressBean::class.java).addressName)

        activity.findViewById<View>(R.id.iv_home_edit).performClick()
        sheet(R.id.layout_delete)
        assertEquals("点击设置", home.text.toString())
        // Deleting stores an empty string rather than JSON.
        assertEquals("", SettingsStore.getHomeAddressJson())

        val placesCard = activity.findViewById<View>(R.id.layout_place_list).parent as View
        placesCard.performClick()
        // Tapping the places card records type 2 and recolours the cards, so the chosen card gets
        // the highlight colour and the home card is white.
        assertEquals(2, SettingsStore.getLocationSettingType())
        // Cards use a GradientDrawable background, so the colour is read from its ColorStateList
        // default.
        fun color(card: View) = (card.background as GradientDrawable).color!!.defaultColor
        assertEquals(0xFF78F49C.toInt(), color(placesCard))
        assertEquals(0xFFFFFFFF.toInt(), color(home.parent as View))
    }

    @Test
    fun placesAreRenamedReaddressedAndDeletedThroughTheSheets() {
        SettingsStore.setPlaceAddressJson(gson.toJson(listOf(store, AddressBean("上海市", "外滩", 31.2397, 121.491, "B00155L3FD"))))
        val activity = open()
        val places = activity.findViewById<LinearLayout>(R.id.layout_place_list)
        fun stored() = gson.fromJson<List<AddressBean>>(SettingsStore.getPlaceAddressJson(), object : TypeToken<List<AddressBean>>() {}.type)
            .map { "${it.addressName}|${it.addressDetail}" }
        fun edit(index: Int) = places.getChildAt(index).findViewById<View>(R.id.iv_edit).performClick()
        assertEquals(2, places.childCount)

        edit(0)
        // Renaming uses a second sheet with a title field; submitting replaces only the place's
        // name and keeps its detail.
        sheet(R.id.layout_update_title)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_title).setText("购物")
        sheet(R.id.submit)
        assertEquals("购物", places.getChildAt(0).findViewById<TextView>(R.id.place).text.toString())

        edit(1)
        sheet(R.id.layout_update)
        answerPicker(activity)
        // Readdressing replaces the whole second place, name included, with the picker's answer,
        // and leaves the renamed first place untouched.
        assertEquals(listOf("购物|北京市-东城区-王府井大街255号", "北京市|天安门"), stored())
        assertEquals("天安门", places.getChildAt(1).findViewById<TextView>(R.id.tv_location).text.toString())

        edit(0)
        sheet(R.id.layout_delete)
        // Deleting index 0 moves the remaining place to the front and removes a row.
        assertEquals(listOf("北京市|天安门"), stored())
        assertEquals(1, places.childCount)
    }

    @Test
    fun aPlaceIsReaddressedWhenThePickerAnswersARecreatedScreen() {
        SettingsStore.setPlaceAddressJson(gson.toJson(listOf(store, AddressBean("上海市", "外滩", 31.2397, 121.491, "B00155L3FD"))))
        val screen = Robolectric.buildActivity(LocationSettingActivity::class.java).setup()
        screen.get().findViewById<LinearLayout>(R.id.layout_place_list).getChildAt(1).findViewById<View>(R.id.iv_edit).performClick()
        sheet(R.id.layout_update)
        // After recreation, the screen must still know that index 1 was being readdressed; only
        // that row changes.
        val places = recreateAndAnswerPicker(screen).findViewById<LinearLayout>(R.id.layout_place_list)
        assertEquals(listOf("北京市-东城区-王府井大街255号", "天安门"), (0..1).map { places.getChildAt(it).findViewById<TextView>(R.id.tv_location).text.toString() })
    }
}
