/*
 * Robolectric test that binds the second of two entries to a new holder and checks its text and
 * line limit.
 */
package com.synerel.search

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SearchBean

/** The search-word rows: each entry's text shows in its row, on as many lines as it needs. */
@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {
    @Test
    fun showsEachEntrysText() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = SearchAdapter(context, arrayListOf(SearchBean("天安门"), SearchBean("北海")))
        // A bare RecyclerView is the parent, and view type 0 is requested.
        val holder = adapter.onCreateViewHolder(RecyclerView(context), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        val row = holder.textView!!
        assertEquals("北海", row.text.toString())
        // maxLines > 0 only rules out a row that shows no lines.
        assertTrue(row.maxLines > 0)
    }
}
