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

     override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
         val position = parent.getChildAdapterPosition(view)
         // The column comes from the item's own span index, so laying it out again gives the same
         // offsets. With spanCount 3, spacing 30 and includeEdge, columns 0/1/2 get left 30/20/10
         // and right 10/20/30.
         val column = spanSizeLookup.getSpanIndex(position, spanCount)

         if (includeEdge) {
             outRect.left = spacing - column * spacing / spanCount
             outRect.right = (column + 1) * spacing / spanCount
         } else {
             outRect.left = column * spacing / spanCount
             outRect.right = spacing - (column + 1) * spacing / spanCount
         }

         // 首行设置顶部间距
         if (spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0) {
             outRect.top = spacing
         }
         
         outRect.bottom = spacing
     }
 }
