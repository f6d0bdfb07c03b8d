/*
 * Turns a single fling, as reported by the PhotoView library, into one of four swipe callbacks.
 * The larger axis of movement picks horizontal or vertical. The distance and the speed on that
 * axis must both pass their limits before a callback runs. Subclasses override the swipe methods;
 * up and down do nothing unless overridden.
 */
package com.elroren.iphone.camera.ios.icamera.gesture

import android.view.MotionEvent

import com.github.chrisbanes.photoview.OnSingleFlingListener

import kotlin.math.abs

open class SwipeGestureListener : OnSingleFlingListener {
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x

        // Ties go to the vertical branch, so a 120 px by 120 px diagonal counts as a vertical
        // swipe.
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

    open fun onSwipeRight() {
        throw NullPointerException()
    }

    open fun onSwipeLeft() {
        throw NullPointerException()
    }

    open fun onSwipeUp() {
        
    }

    open fun onSwipeDown() {
        
    }

    companion object {
        private const val FLING_THRESHOLD = 100
        private const val FLING_VELOCITY_THRESHOLD = 100
    }
}
