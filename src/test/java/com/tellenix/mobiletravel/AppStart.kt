/*
 * Launches MainActivity through its full setup, prints the visible texts of the topmost window and
 * saves that window's drawing as a PNG. The topmost window is the latest dialog if there is one,
 * otherwise the activity. StubServerRule points server_url at a local server for the run, and
 * native graphics mode makes the canvas draw real pixels.
 */
package com.tellenix.mobiletravel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellenix.mobiletravel.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start here (README): the stand-in server runs, MainActivity is launched under Robolectric (the app's
 * host), and what the first screen shows is printed, with a screenshot in target/first-screen.png.
 * Run it with `mvn -B -ntp test -Dtest=AppStart` (surefire's default patterns leave it out of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog?.window?.decorView ?: activity.window.decorView
        println("First screen (${if (dialog != null) "first-run agreement dialog" else "tabs"}):")
        texts(root).forEach { println("  $it") }
        // Each side is at least 1 px because createBitmap rejects zero sizes, which an unmeasured
        // view would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; PNG is lossless, so the quality of 100 is
        // ignored.
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/first-screen.png")
    }

    /**
     * Walks the views depth-first: a hidden view prunes its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
