/*
 * A node in the city tree; a leaf keeps the default null children.
 */
package unnamed

/** 两级城市列表中的城市：名称及其下属城市 */
class CityBean(val name: String = "", val children: ArrayList<CityBean>? = null)

typealias City = CityBean
