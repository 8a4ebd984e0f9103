package com.tellenix.mobiletravel.ui.city.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

 class VariedTypeGridSpacingItemDecoration(
     private val spanSizeLookup: GridLayoutManager.SpanSizeLookup,
     private val spanCount: Int,
     private val spacing: Int,
     private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

     // 累计已占用的 span 数，用于计算当前项所在列
     private var spanIndex = 0

     override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
         // The column comes from the running span total. With spanCount 3, spacing 30 and
         // includeEdge, columns 0/1/2 get left 30/20/10 and right 10/20/30.
         val column = spanIndex % spanCount 

         if (includeEdge) {
             outRect.left = spacing - column * spacing / spanCount
             outRect.right = (column + 1) * spacing / spanCount
         } else {
             outRect.left = column * spacing / spanCount
             outRect.right = spacing - (column + 1) * spacing / spanCount
         }

         // 首行设置顶部间距
         if (spanIndex < spanCount) { 
             outRect.top = spacing
         }
         
         outRect.bottom = spacing

         // 累加当前项占用的 span 数
         val position = parent.getChildAdapterPosition(view)
         // This advances by the item's span after the offsets are set, so a full-width ad moves
         // the count on by spanCount.
         val spanSize = spanSizeLookup.getSpanSize(position)
         spanIndex += spanSize
     }
 }
