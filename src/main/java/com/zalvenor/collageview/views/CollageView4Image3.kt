/*
 * Lays out four images in two rows and lets the user drag image borders to resize them. Once the
 * view has a size, the init listener computes dimensions, fills imageSizeAndPosCache with the
 * starting bounds, creates the image views, attaches this view as their touch listener and loads
 * the images. Each touch goes to handleTouch along with resizeImageAt, which picks the resize
 * method for the touched image. That method moves the touched edge within minDimension limits,
 * then recomputes the other three bounds so the images still tile the layout, and calls
 * updateImageViews. The two top-row images always share one height, and the bottom-row images
 * share what is left.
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

internal class CollageView4Image3(
    context: Context, attrs: AttributeSet?,
    maxWidth: Int, maxHeight: Int,
    isDemo: Boolean,
    uris: List<Uri>?
) : AbstractCollageView(context, attrs, 4, maxWidth, maxHeight, isDemo, uris), View.OnTouchListener {
    /**
     * Resizes the top-left image. Its left and top edges lie on the layout border, so only its
     * right and bottom edges move, and positive deltas grow it. Keeping its height within
     * [minDimension, layoutHeight - minDimension] also leaves the bottom row at least minDimension
     * tall.
     */
    private fun resizeImage0(xDistChange: Float, yDistChange: Float) {
        // A move on an axis is applied only if the new value stays at least minDimension from both
        // layout edges. With layoutWidth 900 and minDimension 100, width + xDistChange must lie in
        // [100, 800], otherwise that axis is left unchanged.
        val xIsWithinBounds = (minDimension <= imageSizeAndPosCache[0].width + xDistChange &&
                imageSizeAndPosCache[0].width + xDistChange <= layoutWidth - minDimension)
        val yIsWithinBounds = (minDimension <= imageSizeAndPosCache[0].height + yDistChange &&
                imageSizeAndPosCache[0].height + yDistChange <= layoutHeight - minDimension)
        // Only the parts of an edge that touch another image are applied. A top-right corner drag
        // changes only the width, because the top lies on the layout border. A bottom-left drag
        // changes only the height. The other edges return without changing anything.
        when (touchedImageEdge) {
            Edge.BOTTOM_LEFT_CORNER -> {
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[0].height += yDistChange
                }
            }
            Edge.TOP_RIGHT_CORNER, Edge.RIGHT_SIDE -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[0].width += xDistChange
                }
            }
            Edge.BOTTOM_SIDE -> {
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[0].height += yDistChange
                }
            }
            Edge.BOTTOM_RIGHT_CORNER -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[0].width += xDistChange
                }
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[0].height += yDistChange
                }
            }
            null -> {
                Log.d(TAG, "resizeImage0: invalid edge")
            }
            else -> return
        }
        // These updates must follow the move above, because images 1, 2 and 3 are derived from
        // image 0's updated width and height.
        imageSizeAndPosCache[1].x = imageSizeAndPosCache[0].width
        // Image 1 takes image 0's height. Together with the line above, this keeps the top row's
        // heights equal and its widths summing to layoutWidth.
        imageSizeAndPosCache[1].height = imageSizeAndPosCache[0].height
        imageSizeAndPosCache[1].width = layoutWidth - imageSizeAndPosCache[0].width
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[0].height
        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[0].height
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[0].height
        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[0].height
        updateImageViews()
    }

    /**
     * Image 1 mirrors image 0 horizontally, so a positive xDistChange decreases its width. Its
     * checks test width - xDistChange to match.
     */
    private fun resizeImage1(xDistChange: Float, yDistChange: Float) {
        val xIsWithinBounds = (minDimension <= imageSizeAndPosCache[1].width - xDistChange &&
                imageSizeAndPosCache[1].width - xDistChange <= layoutWidth - minDimension)
        val yIsWithinBounds = (minDimension <= imageSizeAndPosCache[1].height + yDistChange &&
                imageSizeAndPosCache[1].height + yDistChange <= layoutHeight - minDimension)
        // Right-side and top edges of image 1 lie on the layout border, so those cases return
        // before any neighbour is recomputed.
        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER, Edge.LEFT_SIDE -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[1].width -= xDistChange
                }
            }
            Edge.RIGHT_SIDE, Edge.TOP_RIGHT_CORNER -> return
            Edge.BOTTOM_RIGHT_CORNER, Edge.BOTTOM_SIDE -> {
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[1].height += yDistChange
                }
            }
            Edge.BOTTOM_LEFT_CORNER -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[1].width -= xDistChange
                }
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[1].height += yDistChange
                }
            }
            Edge.TOP_SIDE -> return
            null -> {
                Log.d(TAG, "resizeImage1: invalid edge")
                return
            }
            else -> return
        }
        // Example with layoutWidth 900 and minDimension 100. A width of 600 dragged by xDistChange
        // 50 passes the check as 550. x becomes 350, and image 0's width becomes 350.
        imageSizeAndPosCache[1].x = layoutWidth - imageSizeAndPosCache[1].width
        imageSizeAndPosCache[0].width = layoutWidth - imageSizeAndPosCache[1].width
        imageSizeAndPosCache[0].height = imageSizeAndPosCache[1].height
        // The bottom row starts where image 1 ends and takes the rest of layoutHeight. Images 2
        // and 3 therefore get the same y and height.
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[1].height
        imageSizeAndPosCache[2].height = layoutHeight - imageSizeAndPosCache[1].height
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[1].height
        imageSizeAndPosCache[3].height = layoutHeight - imageSizeAndPosCache[1].height
        updateImageViews()
    }

    /**
     * Image 2 sits on the bottom row, so a vertical drag is subtracted from its height and checked
     * as height - yDistChange.
     */
    private fun resizeImage2(xDistChange: Float, yDistChange: Float) {
        // Image 2 is the bottom-left image. Its bottom and left edges lie on the layout border, so
        // only its top and right edges move.
        val xIsWithinBounds = (minDimension <= imageSizeAndPosCache[2].width + xDistChange &&
                imageSizeAndPosCache[2].width + xDistChange <= layoutWidth - minDimension)
        val yIsWithinBounds = (minDimension <= imageSizeAndPosCache[2].height - yDistChange &&
                imageSizeAndPosCache[2].height - yDistChange <= layoutHeight - minDimension)
        when (touchedImageEdge) {
            Edge.TOP_LEFT_CORNER, Edge.TOP_SIDE -> {
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[2].height -= yDistChange
                }
            }
            Edge.TOP_RIGHT_CORNER -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[2].width += xDistChange
                }
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[2].height -= yDistChange
                }
            }
            Edge.RIGHT_SIDE, Edge.BOTTOM_RIGHT_CORNER -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[2].width += xDistChange
                }
            }
            // Bottom and bottom-left drags return without changes, and so does LEFT_SIDE through
            // the else branch.
            Edge.BOTTOM_SIDE, Edge.BOTTOM_LEFT_CORNER -> return
            null -> {
                Log.d(TAG, "resizeImage2: invalid edge")
                return
            }
            else -> return
        }
        // Image 2's y keeps it on the bottom edge. Images 0 and 1 take the complementary
        // value, and image 3 copies image 2's y and height so the bottom row stays level.
        imageSizeAndPosCache[2].y = layoutHeight - imageSizeAndPosCache[2].height
        // Example with layoutHeight 1200. A height of 600 dragged down by yDistChange 30 on
        // TOP_SIDE becomes 570. y becomes 630, and both top images become 630 tall.
        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[2].height
        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[2].height
        // Image 3 fills the rest of the bottom row to the right of image 2. The top row's
        // horizontal split is left alone, so the two rows can have different divider positions.
        imageSizeAndPosCache[3].x = imageSizeAndPosCache[2].width
        imageSizeAndPosCache[3].y = imageSizeAndPosCache[2].y
        imageSizeAndPosCache[3].width = layoutWidth - imageSizeAndPosCache[2].width
        imageSizeAndPosCache[3].height = imageSizeAndPosCache[2].height
        updateImageViews()
    }

    /**
     * Image 3 is the bottom-right image. Only its top and left edges move, and both are
     * inward-facing, so the deltas are subtracted. Dragging left or up makes it larger.
     */
    private fun resizeImage3(xDistChange: Float, yDistChange: Float) {
        val xIsWithinBounds = (minDimension <= imageSizeAndPosCache[3].width - xDistChange &&
                imageSizeAndPosCache[3].width - xDistChange <= layoutWidth - minDimension)
        val yIsWithinBounds = (minDimension <= imageSizeAndPosCache[3].height - yDistChange &&
                imageSizeAndPosCache[3].height - yDistChange <= layoutHeight - minDimension)
        when (touchedImageEdge) {
            Edge.TOP_RIGHT_CORNER, Edge.TOP_SIDE -> {
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[3].height -= yDistChange
                }
            }
            // Right and bottom edges lie on the layout border, so these cases return without
            // changes.
            Edge.RIGHT_SIDE -> return
            Edge.BOTTOM_RIGHT_CORNER, Edge.BOTTOM_SIDE -> return
            Edge.BOTTOM_LEFT_CORNER, Edge.LEFT_SIDE -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[3].width -= xDistChange
                }
            }
            Edge.TOP_LEFT_CORNER -> {
                if (xIsWithinBounds) {
                    imageSizeAndPosCache[3].width -= xDistChange
                }
                if (yIsWithinBounds) {
                    imageSizeAndPosCache[3].height -= yDistChange
                }
            }
            null -> {
                Log.d(TAG, "resizeImage3: invalid edge")
                return
            }
            else -> return
        }
        // Image 3's x and y keep it on the right and bottom layout edges. The
        // remaining images are set from image 3 so the four still tile the layout.
        imageSizeAndPosCache[3].x = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[3].y = layoutHeight - imageSizeAndPosCache[3].height
        // Example with layoutWidth 900. A width of 300 dragged by xDistChange -60 on LEFT_SIDE
        // becomes 360. x becomes 540, and image 2's width becomes 540.
        imageSizeAndPosCache[0].height = layoutHeight - imageSizeAndPosCache[3].height
        imageSizeAndPosCache[1].height = layoutHeight - imageSizeAndPosCache[3].height
        imageSizeAndPosCache[2].width = layoutWidth - imageSizeAndPosCache[3].width
        imageSizeAndPosCache[2].y = imageSizeAndPosCache[3].y
        imageSizeAndPosCache[2].height = imageSizeAndPosCache[3].height
        updateImageViews()
    }

    /**
     * Indexes 0 to 3 match the slots of imageSizeAndPosCache. Any other index is only logged, and
     * nothing is resized.
     */
    private fun resizeImageAt(index: Int, xDistChange: Float, yDistChange: Float) {
        when (index) {
            0 -> resizeImage0(xDistChange, yDistChange)
            1 -> resizeImage1(xDistChange, yDistChange)
            2 -> resizeImage2(xDistChange, yDistChange)
            3 -> resizeImage3(xDistChange, yDistChange)
            else -> {
                Log.d(TAG, "resizeImage: invalid index")
            }
        }
    }

    private fun attachTouchListeners() {
        // Every image view reports to this view, so all drags reach onTouch whichever image was
        // touched.
        for (view in imageViews) view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // resizeImageAt is handed over as a function reference. This is the only path from this
        // class into the private resize methods.
        return handleTouch(v, event, ::resizeImageAt)
    }

    // Two images on the top row and two on the bottom row, each row split one third / two thirds
    override fun initImageSizeAndPosCache() {
        // With a 900 by 1200 layout, image 0 is 300 by 600 at the origin and image 1 is 600 by 600
        // at x 300. Image 2 is 600 by 600 at y 600, and image 3 is 300 by 600 at (600, 600).
        imageSizeAndPosCache[0] = ImageBounds(layoutWidth / 3f, layoutHeight / 2f, 0f, 0f)
        imageSizeAndPosCache[1] = ImageBounds(
            layoutWidth * 2f / 3f, layoutHeight / 2f, layoutWidth / 3f, 0f
        )
        imageSizeAndPosCache[2] = ImageBounds(
            layoutWidth * 2f / 3f, layoutHeight / 2f, 0f, layoutHeight / 2f
        )
        imageSizeAndPosCache[3] = ImageBounds(
            layoutWidth / 3f, layoutHeight / 2f, layoutWidth * 2f / 3f, layoutHeight / 2f
        )
        // Pushes the new bounds to the image views. Every resize method ends with the same call.
        updateImageViews()
    }

    init {
        // Set up the images once the view has been laid out
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // onGlobalLayout can run before the view has a height. Setup waits for a height
                // above zero, because the dimensions and bounds are derived from the view's size.
                if (this@CollageView4Image3.height > 0) {
                    // The order matters. Dimensions must exist before the bounds are computed, and
                    // the image views must exist before touch listeners and the images are
                    // attached to them.
                    initDimensions()
                    initImageSizeAndPosCache()
                    initImageViews()
                    attachTouchListeners()
                    initImages(isDemo)
                    // The listener is removed right after the first successful setup. Later layout
                    // passes therefore do not reset the cache or recreate the image views.
                    layoutInflated = true
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {
        /**
         * Tag for the Log.d calls, which report an unknown touched edge or an out-of-range image
         * index.
         */
        private const val TAG = "CollageView4Image3"
    }
}
