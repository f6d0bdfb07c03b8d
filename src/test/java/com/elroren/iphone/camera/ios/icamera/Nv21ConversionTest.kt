/*
 * Checks toNv21Bytes on a hand-built 4x2 YUV_420_888 Image whose planes carry row and pixel stride
 * padding, so the conversion must follow the strides rather than copy the buffers whole.
 */
package com.elroren.iphone.camera.ios.icamera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import com.elroren.iphone.camera.ios.icamera.ui.toNv21Bytes
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class Nv21ConversionTest {
    /**
     * Wraps a fresh ByteBuffer over the same array on each getBuffer call, so every read starts at
     * position 0.
     */
    private class Plane(private val bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    /**
     * Width 4, height 2 and a full-frame crop rect fix the output at 8 luma bytes plus two V,U
     * pairs, 12 bytes in all.
     */
    private class Yuv420Image(private val planes: Array<Image.Plane>) : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 4
        override fun getHeight() = 2
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getCropRect() = Rect(0, 0, 4, 2)
        override fun getPlanes() = planes
        override fun close() = Unit
    }

    @Test
    fun copiesLumaRowsThenInterleavesVAndU() {
        // Y rows padded to a stride of 6; U and V are 2x1 samples with a pixel stride of 2
        val y = Plane(byteArrayOf(1, 2, 3, 4, 0, 0, 5, 6, 7, 8), rowStride = 6, pixelStride = 1)
        // U samples 20 and 21 sit at bytes 0 and 2, and the buffer ends right after the second,
        // just as the Y buffer ends after byte 8 with no trailing padding, so reading a whole
        // stride past the last sample would run off the end.
        val u = Plane(byteArrayOf(20, 0, 21), rowStride = 4, pixelStride = 2)
        val v = Plane(byteArrayOf(30, 0, 31), rowStride = 4, pixelStride = 2)

        val nv21 = Yuv420Image(arrayOf(y, u, v)).toNv21Bytes()

        // Y drops the two padding bytes, giving 1 to 4 then 5 to 8; chroma then alternates V
        // before U for each sample: 30, 20, 31, 21.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 30, 20, 31, 21), nv21)
    }
}
