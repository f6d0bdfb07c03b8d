/*
 * Builds a Glide bitmap transformation that shrinks the image to half size, washes it with
 * translucent white and blurs it with RenderScript. transform takes a half-size bitmap from
 * Glide's pool, and applyBlur draws and tints into it. blurWithRenderScript then blurs that same
 * bitmap in place. If RenderScript fails, the tinted but unblurred bitmap is returned.
 */
package com.elroren.iphone.camera.ios.icamera.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
Xử lý blur ảnh
 *  */
class BlurTransformation(private val context: Context) : BitmapTransformation() {

    /**
     * The key is the same fixed text for every instance, so all blurred results share one cache
     * identity whatever the context.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur transformation".toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        // Size comes from the source, not from outWidth or outHeight: a 1000x800 source gives a
        // 500x400 target, and odd sizes are truncated.
        val result = pool.get(
            (toTransform.width * 0.5f).toInt(),
            (toTransform.height * 0.5f).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        // Wraps the blurred bitmap so Glide can return it to the pool; a null wrap makes transform()
        // return null.
        val blurredResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(
            applyBlur(
                context,
                toTransform,
                result,
                Color.argb(90, 255, 255, 255),
            ),
            pool,
        )
        return blurredResource?.get()
    }

    private fun blurWithRenderScript(
        context: Context,
        bitmap: Bitmap,
    ): Bitmap {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null

        try {
            rs = RenderScript.create(context)
            rs.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            // 25 is the largest radius the intrinsic blur accepts.
            script.setRadius(25f)
            script.forEach(output)
            // The result is copied back over the input, so the caller's own bitmap is the one
            // blurred and returned.
            output.copyTo(bitmap)

            return bitmap
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
    }

    @Synchronized
    fun applyBlur(
        context: Context,
        source: Bitmap?,
        bitmap: Bitmap,
        color: Int,
    ): Bitmap {
        if (source == null) return bitmap

        val canvas = Canvas(bitmap)
        // Halving the canvas scale lets the full-size source fit the half-size target, and bitmap
        // filtering smooths the downscale.
        canvas.scale(0.5f, 0.5f)

        val paint = Paint().apply {
            flags = Paint.FILTER_BITMAP_FLAG
        }
        canvas.drawBitmap(source, 0f, 0f, paint)

        // Overlays white at alpha 90 of 255 before the blur.
        canvas.drawColor(color)

        return try {
            blurWithRenderScript(context, bitmap)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
            bitmap
        }
    }
}
