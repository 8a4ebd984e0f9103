/*
 * Builds a route-strategy popup on a GuideActivity and clicks its four strategy tabs and the
 * night-mode option. It then builds a second popup to read back what was kept.
 */
package unnamed

import android.view.View
import com.amap.api.navi.R
import com.tellenix.mobiletravel.ui.mine.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The route-preference popup's toggles (avoid-highway excluding the two it contradicts) are kept for the next popup. */
@RunWith(RobolectricTestRunner::class)
class RouteStrategyPopupTest {
    private val tabs = listOf(
        R.id.navi_sdk_strategy_select_tab1, R.id.navi_sdk_strategy_select_tab2,
        R.id.navi_sdk_strategy_select_tab3, R.id.navi_sdk_strategy_select_tab4
    )

    @Test
    fun togglesAreKeptThroughThePreferences() {
        val context = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val popup = RouteStrategyPopup(context, false)
        fun selected(p: RouteStrategyPopup) = tabs.map { p.contentView.findViewById<View>(it).isSelected }
        assertEquals(listOf(false, false, false, false), selected(popup))
        // Clicked in turn, the third tab clears the second and the fourth then clears the third,
        // leaving the first and fourth selected.
        for (tab in listOf(0, 1, 2, 3)) popup.contentView.findViewById<View>(tabs[tab]).performClick()
        assertEquals(listOf(true, false, false, true), selected(popup))
        // The second tab also clears the fourth, so those two exclude each other.
        popup.contentView.findViewById<View>(tabs[1]).performClick()
        assertEquals(listOf(true, true, false, false), selected(popup))
        popup.contentView.findViewById<View>(R.id.navi_sdk_nightmode_select_night).performClick()
        val next = RouteStrategyPopup(context, false)
        // The new popup starts from the saved choices, night mode included, and its day/night row
        // is hidden.
        assertEquals(listOf(true, true, false, false), selected(next))
        assertEquals(true, next.contentView.findViewById<View>(R.id.navi_sdk_nightmode_select_night).isSelected)
        assertEquals(View.GONE, next.contentView.findViewById<View>(R.id.navigation_dayNight_mode).visibility)
    }
}
