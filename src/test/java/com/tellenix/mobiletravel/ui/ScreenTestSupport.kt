/*
 * Shared helpers for the ui tests. awaitMain polls a condition while draining the main looper. row
 * lays a RecyclerView out at 1080x1920 to reach a bound row. reusedRow binds two positions into
 * one holder.
 */
package com.tellenix.mobiletravel.ui

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Drains the main looper until [done], for answers that arrive from other threads. */
fun awaitMain(timeoutMs: Long = 8000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // Checked before each sleep, so running out of time throws IllegalStateException with the
        // timeout in the message.
        check(System.currentTimeMillis() < deadline) { "not done in $timeoutMs ms" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Lays a list out on a phone-sized area and returns the row at [position]. */
fun RecyclerView.row(position: Int): View {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // Only rows that fit in the 1920-pixel height get holders; a position beyond them gives null
    // and fails here.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Binds the row at [first] into a new holder, then binds [then] into that same holder, as scrolling reuses it. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.reusedRow(first: Int, then: Int): View {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The holder is built for the view type of first, so then must accept a holder of that type.
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(first))
    adapter.bindViewHolder(holder, first)
    adapter.bindViewHolder(holder, then)
    return holder.itemView
}
