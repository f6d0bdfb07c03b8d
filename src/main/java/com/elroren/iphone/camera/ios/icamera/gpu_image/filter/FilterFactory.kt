/*
 * Builds GPUImage filters from resource ids: a lookup filter from a drawable, a screen blend over
 * a decoded drawable, or a tone curve read from a raw resource.
 */
package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

object FilterFactory {
    fun createResourceFilter(context: Context?, resId: Int): GPUImageFilter {
        return ResourceBitmapFilter(context, resId)
    }

    /**
     * Screen blend per channel is 1 − (1 − a)(1 − b), so 0.5 over 0.5 gives 0.75. Because of this
     * formula the result is never darker than the photo.
     */
    fun createBitmapFilter(context: Context?, resId: Int): GPUImageScreenBlendFilter {
        val gpuImageFilter = GPUImageScreenBlendFilter()
        val bitmap = BitmapFactory.decodeResource(context?.resources, resId)
        gpuImageFilter.setBitmap(bitmap)
        return gpuImageFilter
    }

    /**
     * Reads the tone curve from a raw resource, so resId must name a raw entry.
     */
    fun createToneCurveFilter(context: Context?, resId: Int): GPUImageToneCurveFilter {
        val gpuImageFilter = GPUImageToneCurveFilter()
        // Without a context the filter is returned unconfigured
        if (context != null) {
            val inputStream = context.resources.openRawResource(resId)
            gpuImageFilter.setFromCurveFileInputStream(inputStream)
        }
        return gpuImageFilter
    }
}
