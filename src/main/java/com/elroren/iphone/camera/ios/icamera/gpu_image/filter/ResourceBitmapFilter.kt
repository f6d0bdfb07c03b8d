/*
 * A GPUImage lookup filter whose colour table image is decoded from a drawable resource when the
 * filter is constructed.
 */
package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

class ResourceBitmapFilter(context: Context?, resId: Int) : GPUImageLookupFilter() {
    init {
        val bitmap = BitmapFactory.decodeResource(context?.resources, resId)
        setBitmap(bitmap)
    }
}
