package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.e.a
import jp.co.cyberagent.android.gpuimage.e.c_2
import jp.co.cyberagent.android.gpuimage.e.d_2

object FilterFactory {
    fun createResourceFilter(context: Context?, resId: Int): a {
        return ResourceBitmapFilter(context, resId)
    }

    /**
     * A null context or an undecodable id passes a null bitmap to the filter.
     */
    fun createBitmapFilter(context: Context?, resId: Int): c_2 {
        val gpuImageFilter = c_2()
        val bitmap = BitmapFactory.decodeResource(context?.resources, resId)
        gpuImageFilter.p(bitmap)
        return gpuImageFilter
    }

    /**
     * Reads the lookup table from a raw resource, so resId must name a raw entry.
     */
    fun createLutFilter(context: Context?, resId: Int): d_2 {
        val gpuImageFilter = d_2()
        // Without a context the filter is returned unconfigured
        if (context != null) {
            val inputStream = context.resources.openRawResource(resId)
            gpuImageFilter.x(inputStream)
        }
        return gpuImageFilter
    }
}
