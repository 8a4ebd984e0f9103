/*
 * Adapts a list of SearchBean entries into single-text rows for a RecyclerView. Each bind applies
 * the item's own text, optional left icon and text color, then the adapter-wide styling fields
 * (right alignment, padding, max lines, background, top margin), so changing those fields shows
 * only on rows bound afterwards. Clicks are forwarded to an optional listener with the row's text
 * and position.
 */
package com.synerel.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.OnSearchClickListener
import unnamed.SearchBean

class SearchAdapter(private val context: Context, private val searchList: ArrayList<SearchBean>) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * When true, the row's right edge is constrained to the parent; when false that constraint is
     * cleared on every bind.
     */
    private var rightAligned: Boolean = false
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    /**
     * Int.MAX_VALUE leaves the line count unlimited.
     */
    private var maxLines = Int.MAX_VALUE
    /**
     * Zero means no override, so the background from the row layout stays.
     */
    private var backgroundRes = 0
    /**
     * Applied only when non-zero and truncated to whole pixels, so 12.7F becomes a 12 px top
     * margin.
     */
    private var topMargin: Float = 0F
    private var listener: OnSearchClickListener? = null

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val searchBean = searchList[position]
        holder.textView?.apply {
            text = searchBean.text
            if (backgroundRes != 0) {
                background = ContextCompat.getDrawable(this@SearchAdapter.context, backgroundRes)
            }
            if (searchBean.isShowIcon && searchBean.icon != null) {
                // setCompoundDrawables uses the icon's existing bounds, so the drawable needs
                // bounds set before it is shown.
                setCompoundDrawables(searchBean.icon, null, null, null)
                compoundDrawablePadding = 10
            } else {
                // Rows are recycled, so the icon must be cleared here or a row that once had one
                // would keep it.
                setCompoundDrawables(null, null, null, null)
            }
            // A textColor of 0 falls back to the default text color resource.
            if (searchBean.textColor == 0) {
                setTextColor(ContextCompat.getColor(this@SearchAdapter.context, R.color.text_default))
            } else {
                // A non-zero textColor is read as a color resource id, not as an ARGB value.
                setTextColor(ContextCompat.getColor(this@SearchAdapter.context, searchBean.textColor))
            }
            // The position is the one captured at bind time, and the item's text must be non-null
            // when clicked or the !! throws.
            setOnClickListener { listener?.onItemClick(searchBean.text!!, position) }
            // The cast requires the text view to sit inside a ConstraintLayout in the row layout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Pin the right edge to the parent only when right alignment is requested
            if (rightAligned) {
                params.rightToRight = ConstraintSet.PARENT_ID
            } else {
                params.rightToRight = ConstraintSet.UNSET
            }
            // A zero margin leaves whatever top margin the params already hold.
            if (topMargin != 0F) {
                params.topMargin = topMargin.toInt()
            }
            // Reassigning the params makes the view pick up the changed constraint and margin.
            layoutParams = params
            setPadding(
                this@SearchAdapter.paddingLeft,
                this@SearchAdapter.paddingTop,
                this@SearchAdapter.paddingRight,
                this@SearchAdapter.paddingBottom
            )
            setMaxLines(this@SearchAdapter.maxLines)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // With no parent given, layout_* attributes on the root of the inflated layout are not
        // applied.
        return SearchViewHolder(View.inflate(context, R.layout.search_text, null))
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so if the layout lacks this id a bind leaves the row untouched.
         */
        val textView: TextView? = itemView.findViewById(R.id.text_view)
    }

}
