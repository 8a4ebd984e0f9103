/*
 * Binds CityBean rows. The container's shape fill is blue when isSelect is true and light grey
 * otherwise. The row whose city matches the one LocationHelper currently holds is hidden instead
 * of showing its name.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import unnamed.ColorHelper
import unnamed.LocationHelper
import unnamed.ViewUtils

class CityItemAdapter :
    BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemCityBinding>,
        item: CityBean
    ) {
        holder.dataBinding?.apply {
            // isSelect is nullable, and null counts as not selected, the same as false.
            if (item.isSelect==true){
                layoutCityContainer.getShapeBuilder()
                    ?.setShapeSolidColor(ColorHelper.parseColor("#4693FF"))
                    ?.into(layoutCityContainer)
            }else{
                layoutCityContainer.getShapeBuilder()
                    ?.setShapeSolidColor(ColorHelper.parseColor("#F8F8F8"))
                    ?.into(layoutCityContainer)
            }
            // 当前城市不显示
            if (item.city == LocationHelper.instance.city) {
                ViewUtils.hide(layoutCityContainer)
            } else {
                ViewUtils.show(layoutCityContainer)
                cityNameText.text=item.city
            }
        }
    }
}
