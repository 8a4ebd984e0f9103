/*
 * Stores app settings as strings in MMKV through MMKVUtil; every getter defaults to "". Many
 * functions and properties are aliases of one key. The home readers, startAddress and
 * collectionAddressOne all use home_address, and the company ones use company_address, so a write
 * through any alias is seen by all of them.
 */
package unnamed

import com.cssq.base.util.MMKVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 应用设置，与 FavoriteStationStore 同一个存储：所选城市（CityBean JSON）、定位城市编码、地铁城市、
 * 家和公司地址（AddressBean JSON）、常用地点列表、选中的地址类型、搜索历史、路线目的地
 */
object SettingsStore {
    private const val CITY = "selected_city"
    private const val CITY_CODE = "city_code"
    private const val HOME = "home_address"
    private const val COMPANY = "company_address"
    private const val PLACES = "common_address"
    private const val HISTORY = "search_history"

    fun getSelectedCity(): String = MMKVUtil[CITY, ""]
    fun getCityInfo(): String = getSelectedCity()
    fun getCityJson(): String = getSelectedCity()
    fun getSavedCity(): String = getSelectedCity()
    fun cityInfoJson(): String = getSelectedCity()
    fun saveCity(json: String) = MMKVUtil.save(CITY, json)

    /** 定位得到的高德城市编码，例如 "010"；未保存时为 "" */
    fun getCityCode(): String = MMKVUtil[CITY_CODE, ""]
    /**
     * This is separate from setCityCode, which writes subway_city_code.
     */
    fun saveCityCode(cityCode: String) = MMKVUtil.save(CITY_CODE, cityCode)

    /** 地铁图选择的城市与其四位编码，与高德城市编码分开保存 */
    fun setCityName(name: String) = MMKVUtil.save("subway_city_name", name)
    /**
     * Writes the subway key, not city_code; use saveCityCode for the located code.
     */
    fun setCityCode(code: String) = MMKVUtil.save("subway_city_code", code)
    /**
     * Returns null when nothing is stored. Otherwise the stored JSON object is parsed into a
     * name-to-code map, and malformed JSON throws.
     */
    fun cityCodes(): Map<String, String>? = MMKVUtil["subway_city_codes", ""].takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, object : TypeToken<Map<String, String>>() {}.type) }

    fun getHomeAddressJson(): String = MMKVUtil[HOME, ""]
    fun getHomeAddress(): String = getHomeAddressJson()
    fun collectOne(): String = getHomeAddressJson()
    fun setHomeAddressJson(json: String) = MMKVUtil.save(HOME, json)
    var startAddress: String
        get() = getHomeAddressJson()
        set(value) = setHomeAddressJson(value)
    val collectionAddressOne: String get() = getHomeAddressJson()

    fun getCompanyAddressJson(): String = MMKVUtil[COMPANY, ""]
    fun getCompanyAddress(): String = getCompanyAddressJson()
    fun collectTwo(): String = getCompanyAddressJson()
    fun setCompanyAddressJson(json: String) = MMKVUtil.save(COMPANY, json)
    var endAddress: String
        get() = getCompanyAddressJson()
        set(value) = setCompanyAddressJson(value)
    val collectionAddressTwo: String get() = getCompanyAddressJson()

    fun getPlaceAddressJson(): String = MMKVUtil[PLACES, ""]
    fun getCommonAddress(): String = getPlaceAddressJson()
    fun setPlaceAddressJson(json: String) = MMKVUtil.save(PLACES, json)
    fun setCommonAddress(json: String) = setPlaceAddressJson(json)

    /** 选中的地址卡片：0 家，1 公司，2 常用地点 */
    fun getLocationSettingType(): Int = MMKVUtil["location_setting_type", ""].toIntOrNull() ?: 0
    /**
     * Stored as a string, so a missing or non-numeric value reads back as 0 (home).
     */
    fun setLocationSettingType(type: Int) = MMKVUtil.save("location_setting_type", type.toString())

    fun getSearchHistory(): String = MMKVUtil[HISTORY, ""]
    fun setSearchHistory(json: String) = MMKVUtil.save(HISTORY, json)
    fun saveSearchHistory(json: String) = setSearchHistory(json)
    /**
     * Removes the key, after which getSearchHistory returns "".
     */
    fun clearSearchHistory() = MMKVUtil.delete(HISTORY)

    /** 路线规划的目的地（SearchDestinationBean JSON） */
    fun saveDestination(json: String) = MMKVUtil.save("router_destination", json)
}
