/*
 * Lays out four images as a two-by-two collage whose rows can be resized by dragging image edges.
 * The top row starts split two thirds and one third of the width, the bottom row one third and two
 * thirds, and each row takes half the height. Every image view sends its touches to onTouch, which
 * hands them to the shared handleTouch along with resizeImageAt, and resizeImageAt picks a resize
 * method by image index. Each resize method changes the touched image's bounds in
 * imageSizeAndPosCache within minDimension limits, then recomputes the other three so both rows
 * still fill the layout, then calls updateImageViews. Setup waits for the first layout pass that
 * has a nonzero height.
 */
package com.zalvenor.collageview.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalvenor.collageview.util.ImageBounds

class CollageView4Image4 constructor(
    context: Context, attrs: AttributeSet?, maxWidth: Int, maxHeight: Int, isDemo: Boolean, uris: List<Uri?>?
) : AbstractCollageView(context, attrs, 4, maxWidth, maxHeight, isDemo, uris), View.OnTouchListener {
    companion object {
        private const val TAG = "CollageView4Image4"
    }

    /**
     * Image 0 sits top-left, so only its right and bottom edges can move, and a drag adds xChange
     * and yChange directly to its width and height.
     */
    private fun resizeImage0(xChange: Float, yChange: Float) {
        // The new size must stay between minDimension and the layout size minus minDimension,
        // which leaves the neighbour at least minDimension. For example, with layoutWidth 900 and
        // minDimension 100, a width of 600 plus 30 gives 630, which is within 100 to 800, so it is
        // accepted.
        val xChangeIsValid = minDimension <= imageSizeAndPosCache[0].width + xChange && imageSizeAndPosCache[0].width + xChange <= layoutWidth - minDimension
        val yChangeIsValid = minDimension <= imageSizeAndPosCache[0].height + yChange && imageSizeAndPosCache[0].height + yChange <= layoutHeight - minDimension
        // Each axis is checked on its own, so a corner drag can apply one axis and drop the other
        // when that one would cross a limit.
        when (touchedImageEdge) {
            Edge.TOP_RIGHT_CORNER, Edge.RIGHT_SIDE -> if (xChangeIsValid) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + xChange
            Edge.BOTTOM_RIGHT_CORNER -> {
                if (xChangeIsValid) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + xChange
                if (yChangeIsValid) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + yChange
            }
            Edge.BOTTOM_SIDE, Edge.BOTTOM_LEFT_CORNER -> if (yChangeIsValid) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + yChange
            null -> Log.d(TAG, "resizeImage0: invalid edge")
            else -> return
        }
        // Image 1 takes the rest of the top row and matches image 0's height. In the example
        // above, image 1 gets width 270 at x 630.
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[0].width
        imageSizeAndPosCache[1].height = imageSizeAndPosCache[0].height
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[0].width

        // The bottom images only follow the row boundary: their height and y change, but their
        // widths stay as they were.
        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[0].height
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[0].height

        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[0].height
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[0].height

        updateImageViews()
    }

    /**
     * Image 1 is anchored to the right border, so dragging its left edge right (positive xChange)
     * shrinks it, hence the subtraction.
     */
    private fun resizeImage1(xChange: Float, yChange: Float) {
        val xChangeIsValid = minDimension <= imageSizeAndPosCache[1].width - xChange && imageSizeAndPosCache[1].width - xChange <= layoutWidth - minDimension
        val yChangeIsValid = minDimension <= imageSizeAndPosCache[1].height + yChange && imageSizeAndPosCache[1].height + yChange <= layoutHeight - minDimension
        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER, Edge.LEFT_SIDE -> if (xChangeIsValid) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - xChange
            Edge.BOTTOM_LEFT_CORNER -> {
                if (xChangeIsValid) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - xChange
                if (yChangeIsValid) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + yChange
            }
            Edge.BOTTOM_RIGHT_CORNER, Edge.BOTTOM_SIDE -> if (yChangeIsValid) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + yChange
            null -> {
                Log.d(TAG, "resizeImage1: invalid edge")
                return
            }
            else -> return
        }
        // Because the width changed at the left edge, x is recomputed so the image stays flush
        // with the right border.
        imageSizeAndPosCache[1].x = layoutWidth - imageSizeAndPosCache[1].width

        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[1].width
        imageSizeAndPosCache[0].height = imageSizeAndPosCache[1].height

        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[1].height
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[1].height

        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[1].height
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[1].height

        updateImageViews()
    }

    /**
     * Image 2 is anchored to the bottom-left, so its top edge moves with a subtracted yChange and
     * its right edge with an added xChange.
     */
    private fun resizeImage2(xChange: Float, yChange: Float) {
        val xChangeIsValid = minDimension <= imageSizeAndPosCache[2].width + xChange && imageSizeAndPosCache[2].width + xChange <= layoutWidth - minDimension
        val yChangeIsValid = minDimension <= imageSizeAndPosCache[2].height - yChange && imageSizeAndPosCache[2].height - yChange <= layoutHeight - minDimension
        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER, Edge.TOP_SIDE -> if (yChangeIsValid) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - yChange
            Edge.TOP_RIGHT_CORNER -> {
                if (xChangeIsValid) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + xChange
                if (yChangeIsValid) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - yChange
            }
            Edge.RIGHT_SIDE, Edge.BOTTOM_RIGHT_CORNER -> if (xChangeIsValid) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + xChange
            null -> {
                Log.d(TAG, "resizeImage2: invalid edge")
                return
            }
            else -> return
        }
        // The new height is applied at the top edge, so y is moved to keep the image flush with
        // the bottom border.
        imageSizeAndPosCache[2].y = layoutHeight - imageSizeAndPosCache[2].height

        // Images 0 and 1 keep y at 0 and only change height, so the top row ends exactly where
        // image 2 begins.
        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[2].height

        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[2].height

        // Image 3 fills the rest of the bottom row to the right of image 2 and shares its height
        // and y.
        imageSizeAndPosCache[3].width = layoutWidth - imageSizeAndPosCache[2].width
        imageSizeAndPosCache[3].height = imageSizeAndPosCache[2].height
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[2].width


        imageSizeAndPosCache[3].y = imageSizeAndPosCache[2].y

        updateImageViews()
    }

    /**
     * Image 3 is anchored to the bottom-right, so both changes are subtracted: dragging the left
     * edge left or the top edge up grows it.
     */
    private fun resizeImage3(xChange: Float, yChange: Float) {
        val xChangeIsValid = minDimension <= imageSizeAndPosCache[3].width - xChange && imageSizeAndPosCache[3].width - xChange <= layoutWidth - minDimension
        val yChangeIsValid = minDimension <= imageSizeAndPosCache[3].height - yChange && imageSizeAndPosCache[3].height - yChange <= layoutHeight - minDimension
        when (touchedImageEdge) {
            Edge.BOTTOM_LEFT_CORNER, Edge.LEFT_SIDE -> if (xChangeIsValid) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - xChange
            Edge.TOP_LEFT_CORNER -> {
                if (xChangeIsValid) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - xChange
                if (yChangeIsValid) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - yChange
            }
            Edge.TOP_RIGHT_CORNER, Edge.TOP_SIDE -> if (yChangeIsValid) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - yChange
            null -> {
                Log.d(TAG, "resizeImage3: invalid edge")
                return
            }
            else -> return
        }
        // Both x and y are recomputed so the image stays in the bottom-right corner after either
        // edge moves.
        imageSizeAndPosCache[3].x = layoutWidth - imageSizeAndPosCache[3].width

        imageSizeAndPosCache[3].y = layoutHeight - imageSizeAndPosCache[3].height

        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[3].height

        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[3].height

        // Image 2 takes the rest of the bottom row, and its y is aligned below so the row shares
        // one top edge.
        imageSizeAndPosCache[2].width = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[2].height = imageSizeAndPosCache[3].height


        imageSizeAndPosCache[2].y = imageSizeAndPosCache[3].y

        updateImageViews()
    }

    /**
     * Acts as the callback that handleTouch receives, mapping an image index to its resize method.
     * Any index outside 0 to 3 is only logged.
     */
    private fun resizeImageAt(
        index: Int, xChange: Float, yChange: Float
    ) {
        when (index) {
            0 -> resizeImage0(xChange, yChange)
            1 -> resizeImage1(xChange, yChange)
            2 -> resizeImage2(xChange, yChange)
            3 -> resizeImage3(xChange, yChange)
            else -> Log.d(TAG, "resizeImage: invalid index")
        }
    }

    /**
     * Must run after imageViews is filled, since it attaches this view as the listener of each
     * image present at that point.
     */
    private fun setImageTouchListeners() {
        for (imageView in imageViews) {
            imageView.setOnTouchListener(this)
        }
    }

    /**
     * Returns whatever handleTouch returns, which decides whether the touch event counts as
     * consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return handleTouch(v, event, this::resizeImageAt)
    }

    /**
     * Sizes are floats derived from the current layoutWidth and layoutHeight, so this only gives
     * usable bounds once those hold the measured size.
     */
    override fun initImageSizeAndPosCache() {
        // Top row splits 2/3 + 1/3 of the width, bottom row 1/3 + 2/3
        imageSizeAndPosCache[0] = ImageBounds(layoutWidth * 2f / 3f, layoutHeight / 2f, 0f, 0f)
        imageSizeAndPosCache[1] = ImageBounds(layoutWidth / 3f, layoutHeight / 2f, layoutWidth * 2f / 3f, 0f)
        imageSizeAndPosCache[2] = ImageBounds(layoutWidth / 3f, layoutHeight / 2f, 0f, layoutHeight / 2f)
        imageSizeAndPosCache[3] = ImageBounds(layoutWidth * 2f / 3f, layoutHeight / 2f, layoutWidth / 3f, layoutHeight / 2f)

        updateImageViews()
    }

    /**
     * The listener is registered at construction but does its work only on a layout pass where the
     * view already has a height.
     */
    init {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Earlier passes with zero height are ignored, and the listener stays registered
                // until a usable size arrives.
                if (height > 0) {
                    // Runs in order: dimensions, then bounds from them, then image views, then
                    // listeners on those views, then image content, so each step finds what the
                    // one before set up.
                    initDimensions()
                    initImageSizeAndPosCache()
                    initImageViews()
                    setImageTouchListeners()
                    initImages(isDemo)
                    layoutInflated = true
                    // Removing the listener keeps later layout passes from resetting the cache and
                    // undoing the user's resizing.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
