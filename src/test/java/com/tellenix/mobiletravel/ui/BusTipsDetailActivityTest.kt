/*
 * Starts BusTipsDetailActivity with a title extra and a type extra. It checks that the title view
 * shows the title unchanged and that the content view's text begins with the article for type "6".
 */
package com.tellenix.mobiletravel.ui

import android.content.Intent
import android.widget.TextView
import com.busfy.green.R
import com.tellenix.mobiletravel.ui.mine.activity.BusTipsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An article opens with its title and the text of its type from the data file. */
@RunWith(RobolectricTestRunner::class)
class BusTipsDetailActivityTest {
    @Test
    fun showsTheArticleOfItsType() {
        // Both extras are strings; the type is passed as "6", not as an int.
        val intent = Intent(RuntimeEnvironment.getApplication(), BusTipsDetailActivity::class.java)
            .putExtra("title", "NFC的工作原理").putExtra("type", "6")
        val activity = Robolectric.buildActivity(BusTipsDetailActivity::class.java, intent).setup().get()
        assertEquals("NFC的工作原理", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.content_text).text.startsWith("NFC是一种近距离无线通信技术"))
    }
}
