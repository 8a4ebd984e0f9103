/*
 * Hosts a horizontally paged header of bus route plans with one indicator dot per page and a route
 * number label. showBusPaths hands the path list to the pager adapter, rebuilds the dot row to
 * match, and then selects the requested page. The page-change callback registered in init restyles
 * every dot on each selection and then reports the position to the optional PageSelectListener.
 * The view must be built with a BusinessBaseActivity context, because the adapter is created from
 * it.
 */
package com.tellenix.mobiletravel.ui.router.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeLinearLayout
import com.amap.api.services.route.BusPath
import com.busfy.green.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.ui.router.adapter.RouterDetailPagerAdapter
import unnamed.toDp

class RouterDetailHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mapNumber = ""
    private var dotContainer: LinearLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Assigned only inside the viewPager block in init, so showBusPaths throws
     * UninitializedPropertyAccessException if the layout has no vp2 view.
     */
    private lateinit var mPagerAdapter: RouterDetailPagerAdapter
    private var numberView: TextView? = null
    private var selectedIndex = 0
    /**
     * Holds the same callback the pager uses, so showBusPaths can run the dot styling directly
     * when the pager will not fire it.
     */
    private var dotCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_router_detail_header, this)
        dotContainer = findViewById(R.id.layout_dot)
        viewPager = findViewById(R.id.vp2)
        viewPager?.let {
            // The cast throws ClassCastException unless this view was inflated with a
            // BusinessBaseActivity context.
            mPagerAdapter = RouterDetailPagerAdapter(context as BusinessBaseActivity<*, *>)
            it.adapter = mPagerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    for (i in 0 until (dotContainer?.childCount ?: 0)) {
                        // Every child of the dot row must be a ShapeLinearLayout, which is what
                        // item_dot is expected to inflate, or this cast fails.
                        val dot = dotContainer?.getChildAt(i) as ShapeLinearLayout
                        if (i == position) {
                            // The selected dot gets the same blue at both gradient ends, giving a
                            // solid colour, and is widened to 12dp. Reassigning layoutParams makes
                            // the new width take effect.
                            dot.shapeBuilder?.setShapeGradientStartColor("#4693FF".toColorInt())
                                ?.setShapeGradientEndColor("#4693FF".toColorInt())?.into(dot)

                            val lp = dot.layoutParams
                            lp.width = 12.toDp()
                            dot.layoutParams = lp

                        } else {
                            // Every unselected dot goes back to solid grey at 5dp, so only one dot
                            // stands out at a time.
                            dot.shapeBuilder?.setShapeGradientStartColor("#D8D8D8".toColorInt())
                                ?.setShapeGradientEndColor("#D8D8D8".toColorInt())?.into(dot)

                            val lp = dot.layoutParams
                            lp.width = 5.toDp()
                            dot.layoutParams = lp
                        }
                    }
                    // The listener is called after the dots are styled. With no listener set,
                    // nothing is reported.
                    listener?.onSelected(position)
                }
            }.also { callback -> dotCallback = callback })
            it.setCurrentItem(0)
        }

        numberView = findViewById(com.cssq.ad.R.id.tv_number)
        numberView?.text = this.mapNumber
    }

    fun setMapNumber(mapNumber: String) {
        this.mapNumber = mapNumber
        numberView?.text = mapNumber
    }

    /**
     * Example: with 3 paths and index 2, the row gets three dots and the pager moves to page 2.
     * Dot 2 then turns blue at 12dp and dots 0 and 1 turn grey at 5dp. index should lie within
     * busPathList's indices.
     */
    fun showBusPaths(busPathList: List<BusPath>, index: Int) {
        selectedIndex = index
        mPagerAdapter.setList(busPathList)
        dotContainer?.removeAllViews()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (i in busPathList.indices) {
            // The dot is inflated with attachToRoot false and added afterwards, so it takes the
            // dot row's layout params rather than this view's.
            val dotView = inflater.inflate(R.layout.item_dot, this.dotContainer, false)
            dotContainer?.addView(dotView)
        }

        // Called after the dots are rebuilt, so onPageSelected finds one dot per page. The pager
        // fires no page-selected callback for the index it already shows, so the dots are styled
        // directly then.
        if (viewPager?.currentItem == index) dotCallback?.onPageSelected(index) else viewPager?.setCurrentItem(index)
    }

    private var listener: PageSelectListener? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setListener(callback: PageSelectListener) {
        listener = callback
    }

    interface PageSelectListener {
        fun onSelected(position: Int)
    }
}
