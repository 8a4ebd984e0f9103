/*
 * Binds each transit plan to a row with its time, walking distance and lines summary from
 * RouterDetailPagerAdapter's formatters, and nests a RouterPlanDetailAdapter listing the plan's
 * rides. Row taps go to the one registered ItemClickListener with the row's position, which the
 * activity uses to index its plan list.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.route.BusPath
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ItemRouterPlanResultBinding
import com.tellenix.mobiletravel.repository.bean.SchemeBusStep
import unnamed.gone
import unnamed.visible

/**
 * The transit plans found for a destination, each with its bus rides listed inside the row.
 */
class RouterPlanResultAdapter(val activity: BusinessBaseActivity<*, *>) :
    BaseQuickAdapter<BusPath, BaseDataBindingHolder<ItemRouterPlanResultBinding>>(R.layout.item_router_plan_result) {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    private var itemClickListener: ItemClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemRouterPlanResultBinding>, item: BusPath) {
        // Nothing is bound if the holder has no binding.
        holder.dataBinding?.let { binding ->
            binding.durationText.text = RouterDetailPagerAdapter.durationText(item)
            binding.distanceText.text = RouterDetailPagerAdapter.distanceText(item)
            binding.lineInfoText.text = RouterDetailPagerAdapter.lineInfoText(item)
            // The ad mark follows the same flag that makes the activity play a reward ad before
            // opening a plan.
            if (ProjectConfig.config.isShowAdIcon) binding.adImage.visible() else binding.adImage.gone()
            // A new inner adapter is made on every bind, so a recycled row never keeps another
            // plan's rides.
            val lineAdapter = RouterPlanDetailAdapter(activity)
            binding.lineRecycler.layoutManager = LinearLayoutManager(activity)
            binding.lineRecycler.adapter = lineAdapter
            lineAdapter.setList(SchemeBusStep.from(item).filter { !it.isWalk })
            binding.rootLayout.setOnClickListener {
                // The position is read at tap time, not at bind time, so it stays right after the
                // list changes.
                itemClickListener?.onItemClick(holder.bindingAdapterPosition)
            }
        }
    }

    fun setItemClickListener(callback: ItemClickListener) {
        itemClickListener = callback
    }
}
