/*
 * Makes one view appear to fly onto another. It reads both views' positions on screen and builds a
 * scale from the start view's size to the destination's. It also builds a translation across the
 * distance between them and runs both together as one set on the start view. The caller's onFinish
 * runs from the set's end listener, so follow-up work waits until the animation ends.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object AnimationHelper {

    fun animateToView(
        startImageView: View,
        destImageView: View,
        duration: Long,
        onFinish: () -> Unit,
    ) {
        val fromLocation = IntArray(2)
        startImageView.getLocationOnScreen(fromLocation)
        val startX = fromLocation[0].toFloat()
        val startY = fromLocation[1].toFloat()

        val toLocation = IntArray(2)
        destImageView.getLocationOnScreen(toLocation)
        val destX = toLocation[0].toFloat()
        val destY = toLocation[1].toFloat()
        Log.e("Animate: ", "startX = $startX / startY = $startY / destX = $destX / destY = $destY")

        // Ratios of destination size to start size: a 100x100 view flying to a 200x50 one gives
        // scaleX 2 and scaleY 0.5. Scaling pivots on the view's top-left, so that corner stays on
        // the translated path.
        val newScaleX = destImageView.width.toFloat() / startImageView.width // Sau scaled
        val newScaleY = destImageView.height.toFloat() / startImageView.height // Sau scaled
        val scale = ScaleAnimation(1f, newScaleX, 1f, newScaleY)
        scale.interpolator = AccelerateInterpolator()
        scale.duration = duration

        // Move
        val move = TranslateAnimation(
            0.0f, destX - startX,
            0.0f, destY - startY
        )
        move.setInterpolator(AccelerateInterpolator())
        move.duration = duration
        val set = AnimationSet(true)
        addAnimations(
            set,
            scale,
            move,
        )
        setAnimationEndListener(set, onFinish = onFinish)
        // Positions were read before the animation starts, so they reflect the layout at the
        // moment of the call.
        startImageView.startAnimation(set)
    }

    private fun addAnimations(set: AnimationSet, vararg animations: Animation) {
        for (animation in animations) {
            set.addAnimation(animation)
        }
    }

    private fun setAnimationEndListener(set: AnimationSet, onFinish: () -> Unit) {
        set.setAnimationListener(AnimationEndListener(onFinish))
    }

    // make my own class contains default implementations
    interface AnimationCallbacks : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            Log.e(AnimationCallbacks::class.simpleName, "onAnimationStart")
        }

        override fun onAnimationRepeat(animation: Animation) {
            Log.e(AnimationCallbacks::class.simpleName, "onAnimationRepeat")
        }
    }

    /**
     * Only the end is handled; start and repeat fall through to the interface's logging defaults.
     */
    private class AnimationEndListener(private val onFinish: () -> Unit) : AnimationCallbacks {
        override fun onAnimationEnd(animation: Animation?) {
            onFinish.invoke()
        }
    }

}
