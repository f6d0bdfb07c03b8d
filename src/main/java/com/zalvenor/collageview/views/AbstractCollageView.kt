package com.zalvenor.collageview.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.zalvenor.collageview.util.ImageBounds

/**
 * A collage of imageCount images laid out by imageSizeAndPosCache in a view of width x height.
 * Subclasses compute the bounds and resize them when an image edge is dragged.
 */
abstract class AbstractCollageView(
    context: Context,
    attrs: AttributeSet?,
    imageCount: Int,
    private val maxWidth: Int,
    private val maxHeight: Int,
    isDemo: Boolean,
    private val uris: List<Uri?>?
) : FrameLayout(context, attrs) {

    /**
     * One bounds per image, at the same index as imageViews; all zeros until a subclass fills them
     * from the laid-out size.
     */
    protected val imageSizeAndPosCache = Array(imageCount) { ImageBounds(0f, 0f, 0f, 0f) }
    protected val imageViews = List(imageCount) { ImageView(context) }
    protected var layoutWidth = 0f
    protected var layoutHeight = 0f
    protected var minDimension = 0f
    protected var touchedImageEdge: Edge? = null
    protected var layoutInflated = false

    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    init {
        // The collage starts at its largest size; setAspectRatio only ever fits it inside maxWidth
        // x maxHeight.
        layoutParams = LayoutParams(maxWidth, maxHeight)
    }

    /** Fills imageSizeAndPosCache for the current layout size and applies it. */
    protected abstract fun initImageSizeAndPosCache()

    protected fun initDimensions() {
        layoutWidth = width.toFloat()
        layoutHeight = height.toFloat()
        // A tenth of the shorter side, e.g. 1080 x 720 gives 72.
        minDimension = minOf(layoutWidth, layoutHeight) / 10f
    }

    protected fun initImageViews() {
        for (imageView in imageViews) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(imageView)
        }
        updateImageViews()
    }

    /** A demo collage keeps its images empty; otherwise each slot shows its uri. */
    protected fun initImages(isDemo: Boolean) {
        if (isDemo) return
        // Uris past imageCount are ignored and null uris leave their slot empty.
        uris?.forEachIndexed { index, uri -> if (uri != null && index < imageViews.size) setImage(index, uri) }
    }

    protected fun updateImageViews() {
        for ((index, imageView) in imageViews.withIndex()) {
            val bounds = imageSizeAndPosCache[index]
            // The size is truncated to whole pixels while x and y keep their fractions.
            imageView.layoutParams = LayoutParams(bounds.width.toInt(), bounds.height.toInt())
            imageView.x = bounds.x
            imageView.y = bounds.y
        }
    }

    /**
     * Finds the edge under the finger on ACTION_DOWN, then passes each move's distance to resize
     * with the index of the touched image. A touch that ends without a drag is a click.
     */
    protected fun handleTouch(v: View, event: MotionEvent, resize: (Int, Float, Float) -> Unit): Boolean {
        // v must be one of imageViews: indexOf gives -1 otherwise, and imageSizeAndPosCache[-1]
        // throws.
        val index = imageViews.indexOf(v)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // event.x and event.y are relative to v, which is what edgeAt tests against the
                // image's own width and height.
                touchedImageEdge = edgeAt(imageSizeAndPosCache[index], event.x, event.y)
                // Raw screen coordinates, so the deltas don't shift when resize moves the view
                // under the finger.
                lastX = event.rawX
                lastY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Each delta is measured from the previous move, not from ACTION_DOWN.
                resize(index, event.rawX - lastX, event.rawY - lastY)
                lastX = event.rawX
                lastY = event.rawY
                dragged = true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragged) v.performClick()
                touchedImageEdge = null
            }
        }
        // Returning true from ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true
    }

    // The outer quarter of an image on each side counts as its edge
    private fun edgeAt(bounds: ImageBounds, x: Float, y: Float): Edge? {
        // For an image 200 wide, x below 50 is the left band and x above 150 the right band.
        val left = x < bounds.width / 4f
        val right = x > bounds.width * 3f / 4f
        val top = y < bounds.height / 4f
        val bottom = y > bounds.height * 3f / 4f
        return when {
            // Corners are tested before sides, so a point in two bands counts as a corner.
            top && left -> Edge.TOP_LEFT_CORNER
            top && right -> Edge.TOP_RIGHT_CORNER
            bottom && right -> Edge.BOTTOM_RIGHT_CORNER
            bottom && left -> Edge.BOTTOM_LEFT_CORNER
            top -> Edge.TOP_SIDE
            right -> Edge.RIGHT_SIDE
            bottom -> Edge.BOTTOM_SIDE
            left -> Edge.LEFT_SIDE
            else -> null
        }
    }

    fun setImage(index: Int, uri: Uri) {
        imageViews[index].load(uri)
    }

    fun setImageClickListener(listener: OnClickListener) {
        for (imageView in imageViews) imageView.setOnClickListener(listener)
    }

    /** The border is the collage's background showing through padding around each image. */
    fun setBorderEnabled(enabled: Boolean) {
        // For example, 4 dp at density 2.75 gives 11 px; 0 removes the border.
        val borderWidth = if (enabled) (BORDER_WIDTH_DP * resources.displayMetrics.density).toInt() else 0
        for (imageView in imageViews) imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
    }

    fun setBorderColor(color: Int) {
        setBackgroundColor(color)
    }

    /**
     * Fits the collage to width / height = aspectRatio inside the size it was made with and scales
     * the images' bounds with it.
     */
    fun setAspectRatio(aspectRatio: Float) {
        // With a 1000 x 800 maximum, ratio 2 gives 1000 x 500, while ratio 1 first gives 1000 x
        // 1000 and is then capped at 800 x 800.
        var newWidth = maxWidth.toFloat()
        var newHeight = newWidth / aspectRatio
        if (newHeight > maxHeight) {
            newHeight = maxHeight.toFloat()
            newWidth = newHeight * aspectRatio
        }
        // Before layout only the layout params change; the cache is filled later from the size the
        // view gets.
        if (layoutInflated) {
            for (bounds in imageSizeAndPosCache) {
                // layoutWidth and layoutHeight must still hold the old size here. An x of 250 in a
                // width of 1000 becomes 200 at a new width of 800.
                bounds.x = bounds.x * newWidth / layoutWidth
                bounds.width = bounds.width * newWidth / layoutWidth
                bounds.y = bounds.y * newHeight / layoutHeight
                bounds.height = bounds.height * newHeight / layoutHeight
            }
            layoutWidth = newWidth
            layoutHeight = newHeight
            // Same rule as initDimensions, so a drag's minimum follows the new size.
            minDimension = minOf(layoutWidth, layoutHeight) / 10f
            updateImageViews()
        }
        layoutParams = layoutParams.apply {
            width = newWidth.toInt()
            height = newHeight.toInt()
        }
    }

    companion object {
        private const val BORDER_WIDTH_DP = 4
    }
}
