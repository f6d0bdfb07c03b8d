/*
 * Reads and writes the device's shared media store: it maps a content URI back to a file path,
 * lists images and videos newest first, and saves a bitmap as a JPEG. On API 29 and above, saving
 * uses a MediaStore insert and an output stream. On older levels it writes a plain file in the
 * public Pictures folder and then runs a media scan. Both paths report success as a Boolean
 * instead of throwing.
 */
package com.elroren.iphone.camera.ios.icamera.ui.media

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object MediaStoreHelper {
    private val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Returns the DATA column of the first row. It returns null when the app context has no
     * resolver or the query gives no cursor.
     */
    fun getFilePathFromUri(context: Context, contentUri: Uri): String? {
        val appCtx: Context = context.applicationContext
        val cr = appCtx.contentResolver ?: return null

        val cursor = cr.query(
            contentUri,
            arrayOf(MediaStore.Images.Media.DATA),
            null,
            null,
            null
        )

        if (cursor != null) {
            // An empty cursor, or one without DATA (index -1), gives no path; the cursor is
            // closed either way.
            cursor.use {
                val idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                return if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            }
        }

        return null
    }

    /**
     * Rows come ordered newest first by DATE_ADDED. The returned cursor may be null and is left
     * open, so the caller owns it and must close it.
     */
    fun queryRecentMedia(contentResolver: ContentResolver): Cursor? {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE
        )

        // Only images and videos
        val selection =
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR " +
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"

        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

        return contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            null,
            sortOrder
        )
    }

    /**
     * Lưu một Bitmap lên MediaStore (images)
     * fileName: ví dụ "my_photo.jpg"
     * Trả về true nếu thành công
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
    ): Boolean {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // The image lands under DCIM/<package name> in shared storage, next to other
                    // photos saved by this app.
                    put(MediaStore.Images.Media.RELATIVE_PATH,
                        "DCIM/${context.packageName}")
                }
                val imageUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
                // If insert returns null, fos is null and fos!! throws, which the outer catch
                // turns into false. The stream is closed whatever happens.
                var saved = false
                try {
                    val fos: OutputStream? = imageUri?.let { resolver.openOutputStream(it) }
                    fos!!.use {
                        // JPEG at quality 100. The result of compress sets saved, which in turn
                        // decides whether the inserted row is kept.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                } finally {
                    // A failed stream or compress deletes the inserted row again.
                    if (!saved && imageUri != null) resolver.delete(imageUri, null, null)
                }
                saved
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES)
                // Older levels write to Pictures/<package name>/fileName, creating the folder
                // first if needed.
                val file = File(dir, "${context.packageName}/$fileName")
                try {
                    file.parentFile?.mkdirs()
                    // The stream is closed whatever happens; a failed compress is reported and
                    // not scanned.
                    val saved = FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos).also { fos.flush() }
                    }
                    // Scanning adds the new file to the media index, so gallery queries such as
                    // queryRecentMedia can see it.
                    if (saved) MediaScannerConnection.scanFile(
                        context, arrayOf(file.toString()), null, null)
                    saved
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
