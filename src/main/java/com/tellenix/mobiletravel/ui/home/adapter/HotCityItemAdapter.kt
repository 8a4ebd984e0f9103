/*
 * Fills hot-city tiles with a display name, that name's pinyin and, for a fixed set of cities, a
 * background picture chosen by exact city name.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemCityHotBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import unnamed.PinyinUtils

/**
 * 热门城市列表适配器。
 */
class HotCityItemAdapter: BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemCityHotBinding>>(R.layout.item_city_hot) {

    override fun convert(holder: BaseDataBindingHolder<ItemCityHotBinding>, item: CityBean) {
        holder.dataBinding?.let { binding ->
            var cityName = item.city
            // Only a name of exactly three characters has "市" removed, so "北京市" shows as "北京";
            // names of any other length are shown as given.
            if (item.city != null && item.city?.length == 3){
                cityName  = item.city?.replace("市","")
            }
            binding.tvCity.text = cityName
            // Pinyin is built from the shortened display name; a null city gives pinyin for an
            // empty string.
            binding.tvPy.text = PinyinUtils.toPinyin(cityName?:"")

            // The match uses the full original name, including "市". A city outside this list gets
            // no setImageResource call here, so the view keeps the image the layout or an earlier
            // binding gave it.
            when(item.city){
                "北京市" -> binding.bgImage.setImageResource(R.drawable.bj)
                "天津市" -> binding.bgImage.setImageResource(R.drawable.tj)
                "上海市" -> binding.bgImage.setImageResource(R.drawable.sh)
                "重庆市" -> binding.bgImage.setImageResource(R.drawable.cq)
                "广州市" -> binding.bgImage.setImageResource(R.drawable.gz)
                "深圳市" -> binding.bgImage.setImageResource(R.drawable.sz)
                "佛山市" -> binding.bgImage.setImageResource(R.drawable.fs)
                "沈阳市" -> binding.bgImage.setImageResource(R.drawable.ly)
                "成都市" -> binding.bgImage.setImageResource(R.drawable.cd)
                "南京市" -> binding.bgImage.setImageResource(R.drawable.nj)
                "西安市" -> binding.bgImage.setImageResource(R.drawable.xa)
                "青岛市" -> binding.bgImage.setImageResource(R.drawable.qd)
            }
        }
    }
}
