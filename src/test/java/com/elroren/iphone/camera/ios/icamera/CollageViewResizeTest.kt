/*
 * Checks that each of the three four-tile collage views still tiles its area exactly after two
 * tile corners are dragged. Each view is built at 900x600 in a plain Activity and laid out by
 * idling the main looper. Tile rectangles come from each child's position and layout params, read
 * before and after the drags.
 */
package com.elroren.iphone.camera.ios.icamera

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zalvenor.collageview.views.AbstractCollageView
import com.zalvenor.collageview.views.CollageView4Image2
import com.zalvenor.collageview.views.CollageView4Image3
import com.zalvenor.collageview.views.CollageView4Image4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollageViewResizeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, taken through
     * setup() to the resumed state.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun draggingAnEdgeKeepsTheFourTilesFillingTheLayout() {
        val collages = listOf<(Int, Int) -> AbstractCollageView>(
            { w, h -> CollageView4Image2(activity, null, w, h, false, null) },
            { w, h -> CollageView4Image3(activity, null, w, h, false, null) },
            { w, h -> CollageView4Image4(activity, null, w, h, false, null) },
        )
        for (create in collages) {
            val collage = create(900, 600)
            activity.setContentView(FrameLayout(activity).apply { addView(collage) })
            // Idling the main looper runs the pending layout, so tile positions are set before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle()

            val before = tiles(collage)
            // bottom-right corner of the top-left image, then top-left corner of the bottom-right one
            drag(collage.getChildAt(0), before[0].width() - 5f, before[0].height() - 5f, 60f, 40f)
            drag(collage.getChildAt(3), 5f, 5f, -30f, 20f)
            val after = tiles(collage)

            assertNotEquals(before[0], after[0])
            // Tiles that all lie inside 0,0 to 900,600, overlap no other tile and add up to 900 *
            // 600 = 540000 px² must cover the whole area with no gap.
            assertEquals(900 * 600, after.sumOf { it.width() * it.height() })
            for (i in after.indices) {
                assertTrue(Rect(0, 0, 900, 600).contains(after[i]))
                for (j in i + 1 until after.size) assertFalse(Rect.intersects(after[i], after[j]))
            }
        }
    }

    /**
     * Uses x, y and the layout params' size, which are the values the drags change, rather than
     * the measured size.
     */
    private fun tiles(collage: AbstractCollageView) = (0 until collage.childCount).map {
        val tile = collage.getChildAt(it)
        Rect(tile.x.toInt(), tile.y.toInt(), tile.x.toInt() + tile.layoutParams.width, tile.y.toInt() + tile.layoutParams.height)
    }

    private fun drag(tile: View, x: Float, y: Float, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
    }
}
