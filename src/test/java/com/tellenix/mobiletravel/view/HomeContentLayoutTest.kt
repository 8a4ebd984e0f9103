/*
 * Stores a home address as JSON through SettingsStore, builds the card in a plain activity, and
 * records the listener's calls in order. The card shows the stored address line rather than the
 * place name. It also hides the add-home button and shows 暂无地址 for the missing company address. A
 * click on the home text hands back the address bean, the company's add button calls
 * onAddCompanyClick, and the search bar starts SearchActivity.
 */
package com.tellenix.mobiletravel.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.busfy.green.R
import com.didichuxing.doraemonkit.util.Utils
import com.google.gson.Gson
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The home/company card shows the stored addresses, offers to add a missing one, and opens the search. */
@RunWith(RobolectricTestRunner::class)
class HomeContentLayoutTest {
    @Test
    fun showsTheStoredHomeAndOffersToAddTheCompany() {
        val home = AddressBean("天安门", "北京市东城区东长安街", 39.9075, 116.3972, "B000A60DA1")
        SettingsStore.setHomeAddressJson(Gson().toJson(home))
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = HomeContentLayout(activity)
        val calls = mutableListOf<Any?>()
        card.setListener(object : HomeContentLayout.HomeActionListener {
            override fun onSettingClick() {}
            override fun onHomeMoreClick() {}
            override fun onCompanyMoreClick() {}
            override fun onAddHomeClick() {}
            override fun onAddCompanyClick() { calls += "addCompany" }
            override fun onAddressSelected(addressBean: AddressBean?) { calls += addressBean }
        })
        val homeText = card.findViewById<TextView>(R.id.tv_location_home)
        assertEquals("北京市东城区东长安街", homeText.text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.btn_location_home).visibility)
        assertEquals("暂无地址", card.findViewById<TextView>(R.id.tv_location_company).text.toString())
        homeText.performClick()
        card.findViewById<View>(R.id.btn_location_company).performClick()
        // The selected bean is compared by equality, since the card gets its copy from the stored
        // JSON string; the list order shows the home click came first.
        assertEquals(listOf(home, "addCompany"), calls)

        card.findViewById<View>(R.id.layout_search).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
    }
}
