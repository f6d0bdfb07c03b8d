package com.zalvenor.collageview.util

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Saves what a view shows as a JPEG image in the media store. The view is drawn on the main
 * thread, compressed on the default dispatcher, written on the io dispatcher, and the listener
 * hears the new image's uri (null if the media store made no row) back on the main dispatcher.
 */
class ImageUtil(
    private val main: CoroutineDispatcher,
    private val default: CoroutineDispatcher,
    private val io: CoroutineDispatcher
) {

    interface OnImageSavedListener {
        /**
         * This class always passes false for isVideo.
         */
        fun onImageSaved(isVideo: Boolean, uri: Uri?)
    }

    fun saveViewImage(activity: Activity, view: View, listener: OnImageSavedListener) {
        // Runs on the caller's thread, which must be the main thread because it draws the view. A
        // zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The resolver comes from the application context, so the background steps never touch the
        // activity.
        val resolver = activity.applicationContext.contentResolver
        CoroutineScope(main).launch {
            val jpeg = withContext(default) {
                // Quality 100 is the highest JPEG setting; the bytes stay in memory until they are
                // written.
                ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
            }
            val uri = withContext(io) {
                val values = ContentValues().apply {
                    // The name holds the save time in milliseconds, so two saves share a name only
                    // if made in the same millisecond.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "collage_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                // When insert returns null the write is skipped, and the listener gets null.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                    resolver.openOutputStream(uri)?.use { it.write(jpeg) }
                }
            }
            // Back on main here: launch runs on main, and each withContext returns to it.
            listener.onImageSaved(false, uri)
        }
    }
}
