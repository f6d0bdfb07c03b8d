package com.elroren.iphone.camera.ios.icamera.ui

import android.content.Context

import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterFactory
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * ROSE and ORANGE use tone curve filters, ORIGINAL a pass-through filter. Every other value loads
 * its resource filter.
 */
fun GPUImage.applyLookupFilter(context: Context, lookupFilter: LookupFilter) {
    setFilter(
        when (lookupFilter) {
            LookupFilter.ROSE, LookupFilter.ORANGE -> FilterFactory.createToneCurveFilter(context, lookupFilter.filterResId)
            LookupFilter.ORIGINAL -> GPUImageFilter()
            else -> FilterFactory.createResourceFilter(context, lookupFilter.filterResId)
        },
    )
}

/**
 * As in applyLookupFilter, ORIGINAL uses a pass-through filter.
 */
fun GPUImageView.setLookupFilter(lookupFilter: LookupFilter) {
    filter = when (lookupFilter) {
        LookupFilter.ROSE, LookupFilter.ORANGE -> FilterFactory.createToneCurveFilter(context, lookupFilter.filterResId)
        LookupFilter.ORIGINAL -> GPUImageFilter()
        else -> FilterFactory.createResourceFilter(context, lookupFilter.filterResId)
    }
}
