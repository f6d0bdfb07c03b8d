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
            // The moveToFirst result is unchecked, so an empty cursor makes getString throw. The
            // same happens when DATA is absent, since the index is then -1.
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val path = cursor.getString(idx)
            cursor.close()
            return path
        }

        return null
    }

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

        // Newest first, ordered by DATE_ADDED in seconds.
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
            // From API 29 the file is inserted through MediaStore under DCIM/<package>. Older
            // versions write straight to Pictures/<package> and then scan the file.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    // The MIME type says PNG, but the bitmap is compressed as JPEG below.
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH,
                        "DCIM/${context.packageName}")
                }
                val imageUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
                // If insert returns null, fos is null and fos!! throws, which the outer catch
                // turns into false.
                val fos: OutputStream? = imageUri?.let { resolver.openOutputStream(it) }
                val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                fos?.flush()
                fos?.close()
                // A failed insert or stream leaves the inserted row in place; it is not deleted.
                saved
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES)
                val file = File(dir, "${context.packageName}/$fileName")
                try {
                    file.parentFile?.mkdirs()
                    val fos = FileOutputStream(file)
                    // The compress result is ignored on this path, so true is returned even if
                    // compress fails.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    MediaScannerConnection.scanFile(
                        context, arrayOf(file.toString()), null, null)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return false
        }
    }
}
