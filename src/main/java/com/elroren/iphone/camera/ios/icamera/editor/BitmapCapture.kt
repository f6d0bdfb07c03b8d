package com.elroren.iphone.camera.ios.icamera.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapCapture {
    /**
     * Draws the view as it is shown, colour filters included, into a new bitmap of its size.
     */
    fun capture(view: View): Bitmap {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
