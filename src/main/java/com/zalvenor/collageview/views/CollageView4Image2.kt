/*
 * Lays out four images in a two-column grid whose dividing lines the user can drag, while the four
 * rectangles keep filling the whole view. imageSizeAndPosCache is the shared state that every
 * method here reads and writes. Setup waits for a layout pass with a nonzero height, then builds
 * the cache, the image views and their touch listener. Each touch goes through handleTouch with
 * resizeImageAt as the callback, which sends the drag delta to the resizeImageN method for the
 * touched image. That method changes the touched image within the minDimension margins, recomputes
 * its neighbours from it, and calls updateImageViews.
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

/**
 * Collage of four images in two columns: the left column is split 2/3 over 1/3,
 * the right column 1/3 over 2/3.
 */
class CollageView4Image2(
        context: Context,
        attrs: AttributeSet?,
        maxWidth: Int,
        maxHeight: Int,
        isDemo: Boolean,
        uris: List<Uri>?
) : AbstractCollageView(context, attrs, 4, maxWidth, maxHeight, isDemo, uris), View.OnTouchListener {

    /**
     * Arguments are width, height, x, y. For a 900x600 layout this gives image0 450x400 at (0,0),
     * image1 450x200 at (450,0), image2 450x200 at (0,400) and image3 450x400 at (450,200), so the
     * left split sits at 2/3 and the right split at 1/3.
     */
    override fun initImageSizeAndPosCache() {
        imageSizeAndPosCache[0] = ImageBounds(
                layoutWidth / 2f,
                layoutHeight * 2f / 3f,
                0f,
                0f)
        imageSizeAndPosCache[1] = ImageBounds(
                layoutWidth / 2f,
                layoutHeight / 3f,
                layoutWidth / 2f,
                0f)
        imageSizeAndPosCache[2] = ImageBounds(
                layoutWidth / 2f,
                layoutHeight / 3f,
                0f,
                layoutHeight * 2f / 3f)
        imageSizeAndPosCache[3] = ImageBounds(layoutWidth / 2f,
                layoutHeight * 2f / 3f,
                layoutWidth / 2f,
                layoutHeight / 3f)
        updateImageViews()
    }

    /**
     * The index is the touched image's slot in imageSizeAndPosCache. Any index outside 0..3 is
     * only logged, and nothing moves.
     */
    private fun resizeImageAt(index: Int, deltaX: Float, deltaY: Float) {
        when (index) {
            0 -> resizeImage0(deltaX, deltaY)
            1 -> resizeImage1(deltaX, deltaY)
            2 -> resizeImage2(deltaX, deltaY)
            3 -> resizeImage3(deltaX, deltaY)
            else -> Log.d(TAG, "resizeImage: invalid index")
        }
    }

    /**
     * All four views share this one listener, so onTouch has to work out which image was touched
     * from the view it is given.
     */
    private fun setImageTouchListeners() {
        for (imageView in imageViews) imageView.setOnTouchListener(this)
    }

    /**
     * resizeImageAt is passed as a function reference, so the per-image resize logic stays in this
     * class.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean
            = handleTouch(v, event, ::resizeImageAt)

    /**
     * The bounds test keeps both columns at least minDimension wide and both rows at least
     * minDimension tall. With layoutWidth 900 and minDimension 100, a width of 450 and a deltaX of
     * 500 gives 950, which is above 800, so the whole step is dropped rather than clamped.
     */
    private fun resizeImage0(deltaX: Float, deltaY: Float) {
        val canResizeX = (minDimension <= imageSizeAndPosCache[0].width + deltaX) && (imageSizeAndPosCache[0].width + deltaX <= layoutWidth - minDimension)
        val canResizeY = (minDimension <= imageSizeAndPosCache[0].height + deltaY) && (imageSizeAndPosCache[0].height + deltaY <= layoutHeight - minDimension)

        // Only the right and bottom edges of image0 border other images, so only those edges, and
        // the corner where they meet, resize it.
        when (touchedImageEdge) {
            Edge.TOP_RIGHT_CORNER,
            Edge.RIGHT_SIDE        -> if (canResizeX) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + deltaX

            Edge.BOTTOM_LEFT_CORNER,
            Edge.BOTTOM_SIDE       -> if (canResizeY) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + deltaY

            Edge.BOTTOM_RIGHT_CORNER -> {
                if (canResizeX) imageSizeAndPosCache[0].width = imageSizeAndPosCache[0].width + deltaX
                if (canResizeY) imageSizeAndPosCache[0].height = imageSizeAndPosCache[0].height + deltaY
            }

            null                   -> Log.d(TAG, "resizeImage0: invalid edge")

            // other edges don't resize this image
            else                   -> return
        }
        // The neighbours are rebuilt from image0. If its width goes from 450 to 480 and its height
        // from 400 to 350, then image1 and image3 become 420 wide at x 480, and image2 becomes 480
        // wide and 250 tall at y 350. The right column's heights are left untouched.
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[0].width
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[0].width
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width
        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[0].height
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[0].height
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x

        updateImageViews()
    }

    /**
     * image1's movable edge is its left side, so dragging right (a positive deltaX) narrows it;
     * that is why deltaX is subtracted from the width.
     */
    private fun resizeImage1(deltaX: Float, deltaY: Float) {
        val canResizeX = (minDimension <= imageSizeAndPosCache[1].width - deltaX) && (imageSizeAndPosCache[1].width - deltaX <= layoutWidth - minDimension)
        val canResizeY = (minDimension <= imageSizeAndPosCache[1].height + deltaY) && (imageSizeAndPosCache[1].height + deltaY <= layoutHeight - minDimension)

        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER,
            Edge.LEFT_SIDE         -> if (canResizeX) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - deltaX

            Edge.BOTTOM_RIGHT_CORNER,
            Edge.BOTTOM_SIDE       -> if (canResizeY) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + deltaY

            Edge.BOTTOM_LEFT_CORNER -> {
                if (canResizeX) imageSizeAndPosCache[1].width = imageSizeAndPosCache[1].width - deltaX
                if (canResizeY) imageSizeAndPosCache[1].height = imageSizeAndPosCache[1].height + deltaY
            }

            null                   -> {
                Log.d(TAG, "resizeImage1: invalid edge")
                return
            }

            // other edges don't resize this image
            else                   -> return
        }
        // Recomputing x keeps image1's right edge fixed at layoutWidth.
        imageSizeAndPosCache[1].x = layoutWidth - imageSizeAndPosCache[1].width

        // The left column takes the remaining width, and image3 is resized to fill the space from
        // image1's bottom down to the layout bottom.
        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[1].width
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[1].height
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[1].height
        updateImageViews()
    }

    /**
     * image2's movable edges are its top and right. Moving the top up (a negative deltaY) makes it
     * taller, so deltaY is subtracted from the height.
     */
    private fun resizeImage2(deltaX: Float, deltaY: Float) {
        val canResizeX = (minDimension <= imageSizeAndPosCache[2].width + deltaX) && (imageSizeAndPosCache[2].width + deltaX <= layoutWidth - minDimension)
        val canResizeY = (minDimension <= imageSizeAndPosCache[2].height - deltaY) && (imageSizeAndPosCache[2].height - deltaY <= layoutHeight - minDimension)

        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER,
            Edge.TOP_SIDE          -> if (canResizeY) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - deltaY

            Edge.RIGHT_SIDE,
            Edge.BOTTOM_RIGHT_CORNER -> if (canResizeX) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + deltaX

            Edge.TOP_RIGHT_CORNER  -> {
                if (canResizeX) imageSizeAndPosCache[2].width = imageSizeAndPosCache[2].width + deltaX
                if (canResizeY) imageSizeAndPosCache[2].height = imageSizeAndPosCache[2].height - deltaY
            }

            null                   -> {
                Log.d(TAG, "resizeImage2: invalid edge")
                return
            }

            // other edges don't resize this image
            else                   -> return
        }

        // Recomputing y pins image2's bottom edge to layoutHeight.
        imageSizeAndPosCache[2].y = layoutHeight - imageSizeAndPosCache[2].height

        // image0 fills the left column above image2, and both right-column images take the
        // remaining width.
        imageSizeAndPosCache[0].width = imageSizeAndPosCache[2].width
        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[2].height
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[2].width
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[2].width
        imageSizeAndPosCache[3].width = imageSizeAndPosCache[1].width
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[1].x

        updateImageViews()
    }

    /**
     * image3's movable edges are its left and top, so both deltas are subtracted. Dragging up-left
     * makes it grow in both directions.
     */
    private fun resizeImage3(deltaX: Float, deltaY: Float) {
        val canResizeX = (minDimension <= imageSizeAndPosCache[3].width - deltaX) && (imageSizeAndPosCache[3].width - deltaX <= layoutWidth - minDimension)
        val canResizeY = (minDimension <= imageSizeAndPosCache[3].height - deltaY) && (imageSizeAndPosCache[3].height - deltaY <= layoutHeight - minDimension)

        when (touchedImageEdge) {
            Edge.LEFT_SIDE,
            Edge.BOTTOM_LEFT_CORNER -> {
                if (canResizeX) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - deltaX
            }
            Edge.TOP_SIDE,
            Edge.TOP_RIGHT_CORNER  -> {
                if (canResizeY) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - deltaY
            }
            Edge.TOP_LEFT_CORNER   -> {
                if (canResizeX) imageSizeAndPosCache[3].width = imageSizeAndPosCache[3].width - deltaX
                if (canResizeY) imageSizeAndPosCache[3].height = imageSizeAndPosCache[3].height - deltaY
            }

            null                   -> {
                Log.d(TAG, "resizeImage3: invalid edge")
                return
            }

            // other edges don't resize this image
            else                   -> return
        }

        // Both coordinates are recomputed so that image3 stays anchored to the bottom-right corner
        // of the layout.
        imageSizeAndPosCache[3].x = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[3].y = layoutHeight - imageSizeAndPosCache[3].height

        // The left column gets the remaining width, and image1 is resized to fill the space above
        // image3 in the right column.
        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[1].width = imageSizeAndPosCache[3].width
        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[3].height
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[3].x
        imageSizeAndPosCache[2].width = imageSizeAndPosCache[0].width

        updateImageViews()
    }

    /**
     * The setup sizes depend on the view having been laid out, so it runs on the first global
     * layout where height is positive.
     */
    init {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (height > 0) {
                    initDimensions()
                    initImageSizeAndPosCache()
                    initImageViews()
                    setImageTouchListeners()
                    initImages(isDemo)
                    layoutInflated = true
                    // Removing the listener makes setup run only once, so later layout passes do
                    // not reset sizes the user has dragged.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {
        private const val TAG = "CollageView4Image2"
    }
}
