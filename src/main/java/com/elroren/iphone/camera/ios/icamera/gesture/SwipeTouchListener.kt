/*
 * Detects swipes on any view it is set on. Each touch event goes through a GestureDetector, whose
 * fling listener measures the gesture and calls one of the swipe methods. Right and left must be
 * implemented, while up and down are optional. The dominant-axis rule and both 100 thresholds are
 * the same as in the PhotoView-based listener in this package.
 */
package com.elroren.iphone.camera.ios.icamera.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

abstract class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector: GestureDetector = GestureDetector(context, FlingListener())

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The detector consumes the touch, so the click is raised by hand on release to keep click
        // listeners and accessibility working.
        if (event?.action == MotionEvent.ACTION_UP) {
            view?.performClick()
        }
        return event?.let { detector.onTouchEvent(it) } ?: false
    }

    abstract fun onSwipeRight()

    abstract fun onSwipeLeft()

    open fun onSwipeUp() {
        
    }

    open fun onSwipeDown() {
        
    }

    private inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down keeps the detector tracking the gesture; with false it would not
         * see the later events it needs to report a fling.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            startEvent: MotionEvent?,
            endEvent: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // A missing start event is no swipe; a missing end event throws.
            val diffY = (endEvent?.y ?: throw IllegalArgumentException()) -
                (startEvent?.y ?: return false)
            val diffX = (endEvent?.x ?: throw IllegalArgumentException()) -
                (startEvent?.x ?: return false)
            // Example: a move of 150 px right and 40 px down at 900 px/s horizontally calls
            // onSwipeRight; the same move at 80 px/s calls nothing and returns false.
            return if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > FLING_THRESHOLD && abs(velocityX) > FLING_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    true
                } else {
                    false
                }
            } else {
                if (abs(diffY) > FLING_THRESHOLD && abs(velocityY) > FLING_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    companion object {
        private const val FLING_THRESHOLD = 100
        private const val FLING_VELOCITY_THRESHOLD = 100
    }
}
