package com.zalvenor.collageview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.zalvenor.collageview.views.AbstractCollageView
import com.zalvenor.collageview.views.CollageView4Image2
import com.zalvenor.collageview.views.CollageView4Image3
import com.zalvenor.collageview.views.CollageView4Image4

/**
 * Builds the collage view of a layout type at width x height, filled with photos in slot order.
 * Every layout has four tiles; a tile without a photo stays empty.
 */
class CollageViewFactory(
    private val context: Context,
    private val attrs: AttributeSet?,
    private val width: Int,
    private val height: Int,
    private val isDemo: Boolean,
    private val photos: List<Uri>?
) {

    /**
     * Each value maps to one view class in createCollageView. The when is exhaustive, so a new
     * value needs a branch there.
     */
    enum class CollageLayoutType {
        FOUR_IMAGE_2,
        FOUR_IMAGE_3,
        FOUR_IMAGE_4
    }

    /**
     * Every call makes a new view with the same size, photos and isDemo; photos may be null.
     */
    fun createCollageView(type: CollageLayoutType): AbstractCollageView = when (type) {
        CollageLayoutType.FOUR_IMAGE_2 -> CollageView4Image2(context, attrs, width, height, isDemo, photos)
        CollageLayoutType.FOUR_IMAGE_3 -> CollageView4Image3(context, attrs, width, height, isDemo, photos)
        CollageLayoutType.FOUR_IMAGE_4 -> CollageView4Image4(context, attrs, width, height, isDemo, photos)
    }
}
