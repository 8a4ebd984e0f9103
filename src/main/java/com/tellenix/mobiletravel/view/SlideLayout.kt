/*
 * A two-child vertical panel that slides down to hide its second child and back up to show it by
 * moving its own translationY. After each measure, the heights of the first two children are
 * cached. onInterceptTouchEvent uses where a touch starts and which way it moves to decide whether
 * to take the drag from the children, and consults the attached RecyclerView so the list scrolls
 * until it reaches an end. onTouchEvent then follows the finger within 0..bottomHeight, and on
 * release picks show or hide from position and fling speed. isOpen changes only when those
 * animations end.
 */
package com.tellenix.mobiletravel.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
open class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gap between the finger's raw screen Y and the panel's translation at touch-down, so during a
     * drag the panel keeps the same spot under the finger.
     */
    private var touchOffsetY = 0f

    private var topView: View? = null
    private var bottomView: View? = null

    private var bottomHeight = 0
    private var topHeight = 0

    private var isTopTouch = false
    private var isBottomTouch = false
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var touchSlop = 0
    private var recyclerView: RecyclerView? = null

    private var isOpen = true

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Re-cached on every measure, so size changes in the children are picked up before the
        // next drag.
        cacheChildHeights()
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    private fun addVelocityMovement(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        addVelocityMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchOffsetY = event.rawY - translationY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: bottomHeight 400 and touchOffsetY 300. rawY 900 gives 600, clamped to
                // 400 (fully hidden); rawY 250 gives -50, clamped to 0 (fully shown).
                var translationY = event.rawY - touchOffsetY
                if (translationY > bottomHeight) {
                    translationY = bottomHeight.toFloat()
                } else if (translationY < 0) {
                    translationY = 0f
                }
                this.translationY = translationY
            }

            MotionEvent.ACTION_UP -> {
                val velocity = yScrollVelocity
                // The threshold is half of topHeight plus bottomHeight; top 200 and bottom 400
                // give 300. Past it, the panel hides unless flung upward faster than 600 px/s;
                // before it, the panel shows unless flung downward faster than 600 px/s.
                if (translationY > (bottomHeight + topHeight) / 2) {
                    if (velocity < -600) {
                        show()
                    } else {
                        hide()
                    }
                } else {
                    if (velocity > 600) {
                        hide()
                    } else {
                        show()
                    }
                }
                // The tracker is released after each lift and obtained again on the next touch
                // event.
                recycleVelocityTracker()
            }
        }
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchOffsetY = event.rawY - translationY
                // Top range is 0..topHeight and bottom range is topHeight..topHeight+bottomHeight;
                // a y equal to topHeight counts as both.
                isTopTouch = isInTopRange(downY.toInt())
                isBottomTouch = isInBottomRange(downY.toInt())
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - downX
                val dy = y - downY
                // A mostly vertical move that began on the top child is taken at once, with no
                // touch-slop check.
                if (isTopTouch && abs(dx) < abs(dy)) {
                    return true
                }
                // On the bottom child, a downward drag is taken only past touchSlop and only when
                // the list is already at its top, so list scrolling comes first. Example: dy 30
                // with slop 24 and the list at its top gives intercept.
                if (isBottomTouch && abs(dx) < abs(dy) && dy > 0 && abs(dy) > touchSlop && cannotScrollUp()) {
                    return true
                }
                // The mirror case: an upward drag is taken once the list cannot scroll further
                // down.
                if (isBottomTouch && abs(dx) < abs(dy) && dy < 0 && abs(dy) > touchSlop && cannotScrollDown()) {
                    return true
                }
            }
        }
        return false
    }

    private val yScrollVelocity: Int
        get() {
            // Units of 1000 give pixels per second, matching the 600 thresholds; with no tracker
            // the result is 0.
            velocityTracker?.computeCurrentVelocity(1000)
            return velocityTracker?.yVelocity?.toInt() ?: 0
        }

    fun hide() {
        // Runs for 300 ms, and isOpen flips only in onAnimationEnd, so it stays at the old value
        // while the panel is moving.
        animate().translationY(bottomHeight.toFloat()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isOpen = false
            }
        }).setDuration(300).start()
    }

    fun show() {
        animate().translationY(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isOpen = true
            }
        }).setDuration(300).start()
    }

    private fun cannotScrollDown(): Boolean {
        // With no RecyclerView attached, both checks return true, so any vertical drag past slop
        // on the bottom child is intercepted.
        return !(recyclerView ?: return true).canScrollVertically(1)
    }

    private fun cannotScrollUp(): Boolean {
        return !(recyclerView ?: return true).canScrollVertically(-1)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun cacheChildHeights() {
        // Only the first two children count; a missing child gives height 0.
        topView = getChildAt(0)
        bottomView = getChildAt(1)
        topHeight = topView?.measuredHeight ?: 0
        bottomHeight = bottomView?.measuredHeight ?: 0
    }

    private fun isInTopRange(y: Int): Boolean {
        return y <= topHeight
    }

    private fun isInBottomRange(y: Int): Boolean {
        return y in topHeight..topHeight + bottomHeight
    }
}
