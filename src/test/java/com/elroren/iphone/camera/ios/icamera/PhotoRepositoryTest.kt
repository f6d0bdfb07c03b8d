/*
 * Checks PhotoRepositoryImpl and MediaStoreHelper against MediaStoreProvider, which each test
 * registers under MediaStore.AUTHORITY itself. insert adds a row holding only DATE_ADDED to the
 * given table and returns the id parsed from the new URI.
 */
package com.elroren.iphone.camera.ios.icamera

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepositoryImpl
import com.elroren.iphone.camera.ios.icamera.ui.media.MediaStoreHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.mediastore.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class PhotoRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun insert(table: Uri, dateAdded: Long) = ContentUris.parseId(
        context.contentResolver.insert(table, ContentValues().apply { put(FileColumns.DATE_ADDED, dateAdded) })!!
    )

    @Test
    fun listsImagesAndVideosNewestFirst() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Dates go in out of order (100, 300, 200), so the expected video, newImage, oldImage
        // order can only come from sorting by DATE_ADDED descending, not from insertion order.
        val oldImage = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 100)
        val video = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 300)
        val newImage = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 200)
        // Its date 400 is the latest, so its absence from the three expected ids shows non-media
        // rows are dropped, not merely sorted to the end.
        insert(MediaStore.Files.getContentUri("external"), 400) // neither image nor video

        val photos = runBlocking { PhotoRepositoryImpl.create(context).getAllPhotos() }

        assertEquals(listOf(video, newImage, oldImage), photos.map { it.id })
        assertEquals(listOf(true, false, false), photos.map { it.isVideo })
        // The video's URI is built on the Video table with its id, not on the Files table.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video), photos[0].uri)
    }

    /**
     * Deleting the row before the lookup gives getFilePathFromUri an empty result, and it must
     * return null rather than throw.
     */
    @Test
    fun aRowThatIsGoneHasNoFilePath() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val gone = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 100))
        context.contentResolver.delete(gone, null, null)
        assertNull(MediaStoreHelper.getFilePathFromUri(context, gone))
    }
}
