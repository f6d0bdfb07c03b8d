/*
 * Reads the device's media database to list items and deletes them. getPhotos runs on the IO
 * dispatcher. It walks the cursor returned by MediaStoreHelper.queryRecentMedia and turns each
 * row's id and media type into a PhotoInfo until the limit is reached. deletePhoto picks a path by
 * SDK level. On Android Q and newer it deletes through the content resolver. On older versions it
 * resolves the file path, deletes the file itself, and then suspends until the media scanner
 * callback resumes the coroutine.
 */
package com.elroren.iphone.camera.ios.icamera.data.datasource

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.ui.media.MediaStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * [PhotoDataSourceImpl] provides access to the on device media database to get a list of
 * application media.
 */
class PhotoDataSourceImpl(private val context: Context) : PhotoDataSource {
    private val resolver = context.applicationContext.contentResolver

    companion object {
        private val imageUri =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    override suspend fun deletePhoto(photo: PhotoInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Success means at least one row was removed; zero rows deleted returns false.
            return resolver.delete(photo.uri, null, null) > 0
        }

        // On older versions of Android we must manually delete the file.
        val filepath = MediaStoreHelper.getFilePathFromUri(context, photo.uri) ?: return false
        val file = File(filepath)
        if (!file.exists()) {
            // Couldn't find or delete the photo, hence failed.
            return false
        }

        if (!file.delete()) {
            // Failed for some reason.
            return false
        }

        // We might need to tell the media scanner that the file's been removed.
        return suspendCoroutine { continuation ->
            MediaScannerConnection.scanFile(
                context,
                arrayOf(filepath),
                null,
                ScanCompletedListener(continuation)
            )
        }
    }

    override suspend fun getPhotos(limit: Int): List<PhotoInfo> = withContext(Dispatchers.IO) {
        val result = mutableListOf<PhotoInfo>()
        // A null cursor leaves the result empty, and use closes the cursor even when the loop
        // breaks early or throws.
        MediaStoreHelper.queryRecentMedia(resolver)?.use { media ->
            val idColumn = media.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val mediaTypeColumn = media.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
            while (media.moveToNext()) {
                result += PhotoInfo(
                    media.getLong(idColumn),
                    mediaType = media.getInt(mediaTypeColumn)
                )
                // The check runs after appending, so limit 1 stops after the first row, while a
                // limit of 0 or less still returns one row when the cursor has any.
                if (result.size >= limit) {
                    break
                }
            }
        }
        result
    }

    /**
     * Bridges the scanner's callback into the suspended deletePhoto call.
     */
    private class ScanCompletedListener(
        private val cont: Continuation<Boolean>
    ) : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            // Always resumes with true whatever path or uri the scan reports, so once the file is
            // gone the scan result cannot turn the delete into a failure.
            cont.resume(true)
        }
    }

}
