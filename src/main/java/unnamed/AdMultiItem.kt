/*
 * Row models for multi-type list adapters: each pairs an arbitrary payload with the item type the
 * adapter switches on.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 列表行：itemType 1 为数据行（item 为其数据），2 为广告行 */
class AdMultiItem(val item: Any?, override val itemType: Int) : MultiItemEntity

/**
 * These aliases all name one class, so rows built under any alias pass between screens without
 * conversion.
 */
typealias AdMultiItemEntity = AdMultiItem
typealias MultiItemWrapper = AdMultiItem
typealias CollectionItem = AdMultiItem
typealias HomeListItem = AdMultiItem
typealias BusLineItem = AdMultiItem

/** 城市表格的格子：itemType 1 为城市，0 为广告（data 为 AdItem） */
class ListItem(override val itemType: Int, val data: Any?) : MultiItemEntity

typealias CityListItem = ListItem

class AdItem
