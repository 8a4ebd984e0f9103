/*
 * Holds a lookup from subway city names to four-character codes. It starts from a built-in table
 * and replaces it wholesale with the stored table when loadCities finds one.
 */
package com.tellenix.mobiletravel.ui.city.viewmodel

import com.cssq.base.base.BaseViewModel
import unnamed.CityRepository
import unnamed.SettingsStore

class SubwayCityViewModel : BaseViewModel<CityRepository>() {

    /**
     * Keys are full names, such as the adapter's default selection, so a lookup needs the exact
     * string including its suffix. mapOf keeps the listed order when iterated.
     */
    var cityCodes: Map<String, String> = mapOf(
        "北京市" to "1100",
        "天津市" to "1200",
        "石家庄市" to "1301",
        "太原市" to "1401",
        "呼和浩特市" to "1501",
        "沈阳市" to "2101",
        "大连市" to "2102",
        "长春市" to "2201",
        "哈尔滨市" to "2301",
        "上海市" to "3100",
        "南京市" to "3201",
        "无锡市" to "3202",
        "徐州市" to "3203",
        "常州市" to "3204",
        "苏州市" to "3205",
        "南通市" to "3206",
        "杭州市" to "3301",
        "宁波市" to "3302",
        "温州市" to "3303",
        "绍兴市" to "3306",
        "金华市" to "3307",
        "台州市" to "3310",
        "合肥市" to "3401",
        "芜湖市" to "3402",
        "滁州市" to "3411",
        "福州市" to "3501",
        "厦门市" to "3502",
        "南昌市" to "3601",
        "济南市" to "3701",
        "青岛市" to "3702",
        "郑州市" to "4101",
        "洛阳市" to "4103",
        "许昌市" to "4110",
        "武汉市" to "4201",
        "长沙市" to "4301",
        "湘潭市" to "4303",
        "湘西土家族苗族自治州" to "4331",
        "广州市" to "4401",
        "深圳市" to "4403",
        "佛山市" to "4406",
        "东莞市" to "4419",
        "南宁市" to "4501",
        "重庆市" to "5000",
        "成都市" to "5101",
        "贵阳市" to "5201",
        "昆明市" to "5301",
        "西安市" to "6101",
        "兰州市" to "6201",
        "乌鲁木齐市" to "6501",
        "香港特别行政区" to "8100",
        "澳门特别行政区" to "8200"
    )
        private set

    fun loadCities() {
        // A null result from the store leaves the current table in place. A non-null one replaces
        // it entirely rather than merging with it.
        SettingsStore.cityCodes()?.let {
            cityCodes = it
        }
    }
}
