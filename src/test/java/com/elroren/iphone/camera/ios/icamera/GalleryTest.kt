/*
 * Drives MainActivity through the gallery and photo preview screens against MediaStoreProvider,
 * which setUp registers under MediaStore.AUTHORITY and fills with two JPEG images and one video
 * row with no content. The rows carry DATE_ADDED 100, 200 and 300, so newest first the gallery
 * order is newImage, video, oldImage at positions 0, 1 and 2. Most tests reach the preview through
 * openPreview, which grants storage, opens the collection, waits for all three rows and taps one.
 * The preview's state is then read back through its view model (shown) and its binding (views).
 * activity and nav are lateinit, set by openCollection or by an explicit launch, so helpers that
 * read them need one of these first.
 */
package com.elroren.iphone.camera.ios.icamera

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.CollectionFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ItemPhotoBinding
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoPreviewFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.adapter.photo.PhotoAdapter
import com.elroren.iphone.camera.ios.icamera.ui.screen.photoPreview.PhotoPreviewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import stubs.mediastore.MediaStoreProvider
import java.time.Duration

/** The gallery and the photo preview, through MainActivity over the MediaStore stand-in. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * Granted through the app shadow in openPreview and in the first test; READ_EXTERNAL_STORAGE
     * is the one the first test expects to find in the request.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private lateinit var oldImage: Uri
    private lateinit var video: Uri
    private lateinit var newImage: Uri
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /**
     * The ad layer is reset and privacy accepted before any launch, so openCollection can navigate
     * from home; the provider is registered anew for each test, so rows never carry over between
     * tests.
     */
    @Before
    fun setUp() {
        resetAdLayer()
        acceptPrivacy()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The images' dates 100 and 300 frame the video's 200, so a date sort puts the video
        // between them.
        oldImage = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 100)
        video = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 200)
        newImage = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 300)
    }

    /** Adds a row; an image row gets a real JPEG. */
    private fun insert(table: Uri, mimeType: String, dateAdded: Long) = app.contentResolver.insert(table,
        ContentValues().apply { put(FileColumns.MIME_TYPE, mimeType); put(FileColumns.DATE_ADDED, dateAdded) })!!.also { uri ->
        if (mimeType.startsWith("image/")) app.contentResolver.openOutputStream(uri)!!.use {
            // A 40x30 bitmap compressed to JPEG at quality 90 gives each image row decodable bytes
            // for the gallery thumbnail and the preview.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    /**
     * Grants nothing, so unless storage was granted beforehand the collection waits on a
     * permission request, which the first two tests answer by hand.
     */
    private fun openCollection() {
        activity = launchMain()
        nav = activity.navHost.navController
        nav.navigate(R.id.action_homeFragment_to_collectionFragment)
        idle()
    }

    /**
     * Binds the current screen's view on each access, so after navigation it reads whatever view
     * is showing rather than an earlier one.
     */
    private val gallery get() = CollectionFragmentBinding.bind(activity.screen<Fragment>().requireView())

    private val list get() = gallery.listPhotos

    /**
     * findViewHolderForAdapterPosition returns null for rows not yet laid out, so callers first
     * wait until the list has three children.
     */
    private fun cell(position: Int) = ItemPhotoBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

    /**
     * Feeds the last recorded request back to the activity with the same result for every
     * requested permission; it changes no granted state, so a grant must also go through the app
     * shadow, as the first test does before answering.
     */
    private fun answerPermissionRequest(result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /** Opens the preview by tapping the cell at [position] of the gallery (newest first). */
    private fun openPreview(position: Int) {
        // Granting before the collection opens lets the list load without a request to answer.
        shadowOf(app).grantPermissions(*storage)
        openCollection()
        idleUntil { list.childCount == 3 }
        // Taken before the tap because the gallery's view, and the list with it, is gone once the
        // preview shows.
        val adapter = list.adapter!!
        cell(position).imagePhoto.performClick()
        idle()
        assertEquals(R.id.photoPreviewFragment, activity.destination)
        assertFalse(adapter.hasObservers()) // the gallery's list let go of the adapter with its view
    }

    private val preview: Fragment get() = activity.screen()

    /**
     * ViewModelProvider on the preview returns the view model already in its store, so this reads
     * the item the preview is showing; null until a photo info is posted.
     */
    private fun shown(): Uri? = ViewModelProvider(preview)[PhotoPreviewViewModel::class.java].photoInfo().value?.uri

    private val views get() = PhotoPreviewFragmentBinding.bind(preview.requireView())

    /**
     * Sends down, a move to the midpoint and up, 10 ms apart at y 300, so 100 to 600 is a 500 px
     * swipe right in 20 ms; the main looper then runs 500 ms ahead so delayed work finishes before
     * the caller reads shown().
     */
    private fun fling(fromX: Float, toX: Float) {
        val photo = views.photoView
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_UP to toX)
            .forEachIndexed { i, (action, x) -> photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, x, 300f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The request is checked before it is answered, and the empty adapter shows nothing loads
     * before the grant; afterwards only position 1, the video, shows a play icon, and the
     * thumbnail is waited for because it arrives after the rows.
     */
    @Test
    fun collectionAsksForStorageThenListsImagesAndVideosNewestFirstWithThumbnailsAndTheBanner() {
        openCollection()
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(0, list.adapter!!.itemCount)

        shadowOf(app).grantPermissions(*storage)
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED)
        idleUntil { list.childCount == 3 }

        assertEquals(listOf(newImage, video, oldImage), (list.adapter as PhotoAdapter).currentList.map { it.uri })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            (0..2).map { cell(it).imagePlayIcon.visibility })
        idleUntil { cell(0).imagePhoto.drawable is BitmapDrawable } // the photo, no longer the placeholder
        assertTrue(gallery.bannerContainer.childCount > 0)
    }

    /**
     * After the first refusal the dialog's positive button must start a new request, checked by
     * identity against the first; a second refusal shows the titled dialog again, and its negative
     * button navigates back to home.
     */
    @Test
    fun refusedStorageShowsTheDialogWhoseRetryAsksAgainAndCancelLeaves() {
        openCollection()
        val first = shadowOf(activity).lastRequestedPermission
        answerPermissionRequest(PackageManager.PERMISSION_DENIED)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)

        answerPermissionRequest(PackageManager.PERMISSION_DENIED)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.collection_request_permission_dialog_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.homeFragment, activity.destination)
    }

    /**
     * Swiping right moves to the newer item and left to the older one: from newImage at 0, right
     * stays put, three lefts go to video, to oldImage, then stay on oldImage, and one right
     * returns to video.
     */
    @Test
    fun tapOpensThePreviewAndFlingsMoveToNextAndPreviousStoppingAtTheEnds() {
        openPreview(0)
        assertEquals(newImage, shown())

        fling(100f, 600f) // right: nothing before the newest
        assertEquals(newImage, shown())
        fling(600f, 100f)
        assertEquals(video, shown())
        fling(600f, 100f)
        assertEquals(oldImage, shown())
        fling(600f, 100f) // left: nothing after the oldest
        assertEquals(oldImage, shown())
        fling(100f, 600f)
        assertEquals(video, shown())
    }

    /**
     * Position 1 is the video, so the preview shows the play button and hides edit; play starts
     * the VideoView and hides the button, and a tap on the VideoView pauses it and shows the
     * button again.
     */
    @Test
    fun aVideoShowsItsPlayButtonAndPlaysInTheVideoView() {
        openPreview(1)
        val videoView = views.videoView
        assertEquals(View.VISIBLE, views.playButton.visibility)
        assertEquals(View.GONE, views.editButton.visibility)
        assertEquals(video.toString(), shadowOf(videoView).videoURIString)

        views.playButton.performClick()
        assertEquals(ShadowVideoView.START, shadowOf(videoView).currentVideoState)
        assertEquals(View.GONE, views.playButton.visibility)

        videoView.performClick()
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).currentVideoState)
        assertEquals(View.VISIBLE, views.playButton.visibility)
    }

    /**
     * The swipe moves from newImage to video, so the chooser's wrapped ACTION_SEND must carry the
     * video's URI in EXTRA_STREAM, not the URI first opened.
     */
    @Test
    fun shareSendsTheShownItem() {
        openPreview(0)
        fling(600f, 100f)
        views.shareButton.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(video, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /**
     * Starting at the video, position 1 of newImage, video, oldImage: deleting it shows oldImage,
     * the next one; deleting oldImage, which has nothing after it, shows newImage; deleting that
     * last one leaves the preview for the collection. The confirm dialog is an androidx
     * AlertDialog, so it is fetched through ShadowDialog and cast.
     */
    @Test
    fun deleteAsksThenRemovesTheItemAndShowsTheNextOneOrClosesWhenNoneIsLeft() {
        openPreview(1)
        val expectedAfterEachDelete = listOf(oldImage, newImage, null) // the next one, else the one before
        for (expected in expectedAfterEachDelete) {
            val deleted = shown()!!
            views.deleteButton.performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            // The deleted URI must query to zero rows in the provider, not merely disappear from
            // the screen.
            app.contentResolver.query(deleted, null, null, null, null)!!.use { assertEquals(0, it.count) }
            if (expected != null) assertEquals(expected, shown())
        }
        assertEquals(R.id.collectionFragment, activity.destination)
    }

    /** The camera (part F) and editor (part G) screens are not what these tests are about: a plain fragment stands on their destinations. */
    private fun plainFragmentOn(destination: Int) {
        (nav.graph.findNode(destination) as FragmentNavigator.Destination).className = Fragment::class.java.name
    }

    /**
     * The swipe moves from the video to oldImage, an image, so the edit button is usable; the
     * editor destination's class is swapped before the click, and the URI is read from the new
     * back stack entry's "imageUri" argument.
     */
    @Test
    fun editOpensTheEditorWithTheItemsUri() {
        openPreview(1)
        fling(600f, 100f)
        plainFragmentOn(R.id.editorFragment)
        views.editButton.performClick()
        idle()
        assertEquals(R.id.editorFragment, activity.destination)
        assertEquals(oldImage, nav.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("imageUri"))
    }

    /**
     * Reaches the preview from the camera without the gallery, passing newImage's id and
     * MEDIA_TYPE_IMAGE as the PhotoInfo argument. Back shows the preloaded "full_view_back_photo"
     * interstitial while the destination is still the preview; navigation pops to the camera only
     * after the dialog is dismissed.
     */
    @Test
    fun backFromAPreviewOpenedFromTheCameraShowsTheBackInterstitial() {
        activity = launchMain()
        nav = activity.navHost.navController
        plainFragmentOn(R.id.cameraFragment)
        // What MainActivity does once the remote config is fetched, without waiting for it.
        AdManager.getInstance(app).preloadInterstitials(activity, "full_view_back_photo")
        nav.navigate(R.id.action_homeFragment_to_cameraFragment)
        nav.navigate(R.id.action_cameraFragment_to_photoPreviewFragment,
            bundleOf("photo" to PhotoInfo(ContentUris.parseId(newImage), FileColumns.MEDIA_TYPE_IMAGE)))
        idle()

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(R.id.photoPreviewFragment, activity.destination)
        ad.dismiss()
        idle()
        assertEquals(R.id.cameraFragment, activity.destination)
    }
}
