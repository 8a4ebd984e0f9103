/*
 * Checks that SettingsStore's many names read the same stored values. It also runs the helpers
 * BusLineNameFormatter, DistanceFormatter and PinyinUtils on fixed inputs.
 */
package unnamed

import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {
    @Test
    fun eachSettingsNameReadsItsOneStoredValue() {
        val city = """{"city":"北京市","cityid":"73"}"""
        SettingsStore.saveCity(city)
        SettingsStore.saveCityCode("010")
        // setCityCode stores a value that getCityCode does not read: after 1100 is set,
        // getCityCode still gives the 010 from saveCityCode.
        SettingsStore.setCityCode("1100")
        SettingsStore.setHomeAddressJson("home")
        SettingsStore.endAddress = "work"
        SettingsStore.setCommonAddress("[places]")
        SettingsStore.saveSearchHistory("[\"1路\"]")
        with(SettingsStore) {
            assertEquals(List(5) { city }, listOf(getSelectedCity(), getCityInfo(), getCityJson(), getSavedCity(), cityInfoJson()))
            assertEquals("010", getCityCode())
            assertEquals(List(5) { "home" }, listOf(getHomeAddress(), getHomeAddressJson(), startAddress, collectOne(), collectionAddressOne))
            assertEquals(List(5) { "work" }, listOf(getCompanyAddress(), getCompanyAddressJson(), endAddress, collectTwo(), collectionAddressTwo))
            assertEquals(getCommonAddress(), getPlaceAddressJson())
            assertEquals("[\"1路\"]", getSearchHistory())
            clearSearchHistory()
            // Clearing leaves an empty string, not null.
            assertEquals("", getSearchHistory())
        }
    }

    @Test
    fun lineNameAndDirectionComeOutOfAnAmapLineName() {
        // The name is the text before the bracket, and the direction is the text after the "--"
        // inside it. Full-width brackets work the same way, and null gives an empty name.
        assertEquals("1路", BusLineNameFormatter.formatName("1路(老山--四惠)"))
        assertEquals("四惠", BusLineNameFormatter.formatDirection("1路(老山--四惠)"))
        assertEquals("运通101线", BusLineNameFormatter.formatName("运通101线（望京--北京站东）"))
        assertEquals("北京站东", BusLineNameFormatter.formatDirection("运通101线（望京--北京站东）"))
        assertEquals("", BusLineNameFormatter.formatName(null))
    }

    @Test
    fun distanceTextIsMetresUnderOneKilometre() {
        val tiananmen = LatLng(39.9075, 116.3972)
        assertEquals("0m", DistanceFormatter.formatDistance(tiananmen, tiananmen))
        // 0.005 degrees of latitude at about 111.2 km per degree is 555.97 m, rounded to 556m. 0.1
        // degrees gives 11.12 km, shown with one decimal as 11.1km.
        assertEquals("556m", DistanceFormatter.formatDistance(tiananmen, LatLng(39.9125, 116.3972)))
        assertEquals("11.1km", DistanceFormatter.formatDistance(tiananmen, LatLng(40.0075, 116.3972)))
    }

    @Test
    fun cityNamesTakeTheirPlaceNameReadings() {
        assertEquals("beijingshi", PinyinUtils.toPinyin("北京市"))
        // Polyphonic characters take their place-name reading: 重庆 gives chong, 厦门 gives xia and 长沙
        // gives chang. ü is written v, as in lvliang.
        assertEquals(listOf("chongqing", "chengdu", "xiamen", "changsha", "lvliang"), listOf("重庆", "成都", "厦门", "长沙", "吕梁").map(PinyinUtils::toPinyin))
        assertEquals("C", PinyinUtils.toPinyin("长春").first().uppercase())
    }
}
