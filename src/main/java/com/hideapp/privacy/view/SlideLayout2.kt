/*
 * onInterceptTouchEvent notes where each gesture starts and clears the drag flag. onTouchEvent
 * turns the gesture into a drag once it has moved past the touch slop, and on lift it calls
 * onSlideEnd after a drag or onClick otherwise. open and close only defer to the base layout.
 */
package com.hideapp.privacy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.tellenix.mobiletravel.view.SlideLayout
import kotlin.math.abs

/**
 * SlideLayout that also reports a tap and the start and end of a drag. Open means the bottom child
 * is shown (translationY 0); closed leaves only the top child above the bottom edge.
 */
@SuppressLint("ClickableViewAccessibility")
class SlideLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlideLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onClick()
        fun onSlideStart()
        fun onSlideEnd()
    }

    private var listener: Listener? = null
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawY = 0f
    private var sliding = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Half the second child's height is the cut: with a 400 px child, translationY 150 counts as
     * open and 250 as closed. With no second child the cut is 0.
     */
    fun isOpen(): Boolean = translationY < (getChildAt(1)?.height ?: 0) / 2f

    fun open() = show()

    fun close() = hide()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downRawY = event.rawY
            sliding = false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // the down event was recorded by onInterceptTouchEvent, which a view group always calls first for it
        if (event.action == MotionEvent.ACTION_MOVE && !sliding && abs(event.rawY - downRawY) > slop) {
            sliding = true
            listener?.onSlideStart()
        }
        val handled = super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // Only ACTION_UP reports, so a cancelled gesture calls neither listener method.
            if (sliding) listener?.onSlideEnd() else listener?.onClick()
        }
        return handled
    }
}
