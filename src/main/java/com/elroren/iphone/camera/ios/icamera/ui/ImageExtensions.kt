/*
 * Image helpers for converting a camera frame to NV21 bytes, loading a saved photo into an
 * ImageView with Glide and a placeholder, and tinting an ImageView with a color resource. The
 * conversion walks the three YUV planes in turn, writing luma first and then chroma interleaved
 * behind it.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.graphics.ImageFormat
import android.graphics.PorterDuff
import android.media.Image
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

// Copies the image planes into an NV21 byte array (Y plane, then interleaved V/U)
fun android.media.Image.toNv21Bytes(): ByteArray {
    val cropRect = cropRect
    val imageFormat = format
    val width = cropRect.width()
    val height = cropRect.height()

    val planes = planes
    // For 4:2:0 YUV this is 12 bits per pixel: a 4x2 crop gives 12 bytes, 8 of luma and then 4 of
    // interleaved chroma.
    val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8)
    val rowData = ByteArray(planes[0].rowStride)
    var channelOffset = 0
    var outputStride = 1
    for (i in planes.indices) {
        when (i) {
            0 -> {
                channelOffset = 0
                outputStride = 1
            }
            1 -> {
                // Plane 1 fills the odd slots after luma and plane 2 the even ones, so for a 4x2
                // crop plane 2 lands at 8 and 10 and plane 1 at 9 and 11.
                channelOffset = width * height + 1
                outputStride = 2
            }
            2 -> {
                channelOffset = width * height
                outputStride = 2
            }
        }
        val buffer = planes[i].buffer
        val rowStride = planes[i].rowStride
        val pixelStride = planes[i].pixelStride
        val shift = if (i == 0) 0 else 1
        // Chroma planes are half size in both directions, so crop offsets and sizes are shifted
        // right by one.
        val w = width shr shift
        val h = height shr shift
        buffer.position(rowStride * (cropRect.top shr shift) + pixelStride * (cropRect.left shr shift))
        for (row in 0 until h) {
            val length: Int
            if (pixelStride == 1 && outputStride == 1) {
                length = w
                buffer[data, channelOffset, length]
                channelOffset += length
            } else {
                // Reads only up to the last needed sample, because the final row of a plane may
                // end before a full rowStride.
                length = (w - 1) * pixelStride + 1
                buffer[rowData, 0, length]
                for (col in 0 until w) {
                    data[channelOffset] = rowData[col * pixelStride]
                    channelOffset += outputStride
                }
            }
            // No skip after the last row, because it could move past the buffer's limit.
            if (row < h - 1) {
                buffer.position(buffer.position() + rowStride - length)
            }
        }
    }
    return data
}

fun ImageView.loadPhoto(photoInfo: PhotoInfo, @DrawableRes placeholder: Int = R.drawable.bg_place_holder) {
    Glide.with(this)
        .asDrawable()
        .load(photoInfo.uri)
        .placeholder(placeholder)
        .into(this)
}

fun ImageView.tintWithColor(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.MULTIPLY)
}
