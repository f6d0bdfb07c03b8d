/*
 * Opens MainActivity as the launcher does, goes from home to the camera fragment, and checks what
 * the camera shows and saves. setUp draws a 240×320 picture of four coloured quarters, saves it as
 * a PNG and puts its path in a system property. It also grants camera and storage permissions,
 * installs a media store provider under "media" and adds cameras "0" and "1". Each check samples
 * the centre of every quarter in a preview or saved bitmap and compares it with the expected
 * colour. That colour is swapped left to right when mirrored and passed through a filter function
 * for light filters and the flash. Waits advance the main looper's clock, with real sleeps where
 * wall time matters.
 */
package com.elroren.iphone.camera.ios.icamera

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.CameraFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentHome2Binding
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.screen.camera.CameraFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaActionSound
import org.robolectric.shadows.ShadowToast
import stubs.mediastore.MediaStoreProvider
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The camera screen, opened from home, filming a picture the test makes: four quarters of four colours. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CameraScreenTest {
    /**
     * The colours in order are top-left, top-right, bottom-left and bottom-right, matching the
     * index (row) × 2 + (column).
     */
    private val quarters = intArrayOf(Color.rgb(200, 60, 40), Color.rgb(40, 90, 200), Color.rgb(60, 180, 70), Color.rgb(150, 150, 150))
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Both are getters, so after recreate or a new openCamera they resolve the current activity
     * and bind the current camera view.
     */
    private val activity get() = controller.get()
    private val views get() = CameraFragmentBinding.bind(activity.screen<CameraFragment>().requireView())

    @Before
    fun setUp() {
        resetAdLayer()
        acceptPrivacy()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        listOf("0", "1").forEach { cameras.addCamera(it, ShadowCameraCharacteristics.newCameraCharacteristics()) }
        val picture = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        // For example, pixel (130, 200) takes index (200 / 160) × 2 + 130 / 120 = 2 + 1 = 3, the
        // grey bottom-right quarter.
        for (y in 0 until 320) for (x in 0 until 240) picture.setPixel(x, y, quarters[(y / 160) * 2 + x / 120])
        val file = File(app.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // tearDown clears this property, so it does not carry into other test classes.
        System.setProperty("standin.camera.picture", file.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.camera.picture")
    }

    @Test
    fun cameraAsksForItsPermissionAndARefusalShowsItsDialog() {
        openCamera()
        // The camera permission is taken back while the app is away; the camera screen comes back and asks again.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        controller.recreate()
        idle()
        // The refusal must bring up the permission dialog checked below.
        answerPermission(Manifest.permission.CAMERA, granted = false)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.camera_request_permission_dialog_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answerPermission(Manifest.permission.CAMERA, granted = true)
        // The first lens shows the picture mirrored. After a switch it is not mirrored, as the
        // filter and flash tests show.
        assertPreview(mirrored = true)
    }

    @Test
    fun filterPanelListsTheKindsAndAPickAppliesToThePreviewAndOutlivesALensSwitch() {
        openCamera(R.id.item_filters)
        val list = views.listFilters
        assertTrue(views.groupSelectListItem.isShown)
        // The panel starts with three kinds: position 1 opens the lookup filters and position 2
        // opens Light.
        assertEquals(3, list.adapter!!.itemCount)
        assertPreview(mirrored = true)

        list.click(2, R.id.button_filter_type) // Light
        assertEquals(LightFilter.values().size, list.adapter!!.itemCount)
        // The list's count equals the enum's size, so a filter's adapter position is its ordinal.
        list.click(LightFilter.WARM.ordinal, R.id.image_preview)
        assertPreview(mirrored = true, filter = ::warm)

        views.buttonSwitchCamera.performClick()
        // Gives the lens switch 1.6 s of looper time before the preview is checked.
        idleFor(1600)
        assertPreview(mirrored = false, filter = ::warm)

        list.click(LightFilter.DEFAULT.ordinal, R.id.image_preview) // steps back to the kinds, unfiltered
        assertEquals(3, list.adapter!!.itemCount)
        assertPreview(mirrored = false)
        list.click(1, R.id.button_filter_type) // Filter: the lookup tables
        assertEquals(LookupFilter.values().size, list.adapter!!.itemCount)
        activity.findViewById<View>(R.id.button_close)!!.performClick()
        assertFalse(views.groupSelectListItem.isShown)
    }

    @Test
    fun captureSavesWhatThePreviewShowsFilteredAndTheThumbnailShowsIt() {
        openCamera()
        views.buttonSelectFilter.performClick()
        views.listFilters.click(2, R.id.button_filter_type)
        views.listFilters.click(LightFilter.WARM.ordinal, R.id.image_preview)
        assertPreview(mirrored = true, filter = ::warm)
        views.imageIconSound.performClick() // shutter sound on
        views.buttonCapture.performClick()
        idleFor(700) // the shot flies to the thumbnail, then it is saved
        val saved = rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).single()
        val photo = BitmapFactory.decodeStream(app.contentResolver.openInputStream(saved))
        // The saved photo must have the preview view's size.
        assertEquals(views.previewCamera.width to views.previewCamera.height, photo.width to photo.height)
        assertPicture(photo, mirrored = true, filter = ::warm)
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))
        idleUntil { views.imageLatestPhoto.isShown } // the newest photo, read back from the media store
        // Once a latest photo exists, the gallery button is hidden.
        assertFalse(views.buttonCollection.isShown)

        // A volume key takes the next one through MainActivity's capture listener, now without the sound.
        views.buttonSound.performClick()
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        idleFor(700)
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
        // The count stays at 1 because the sound was turned off before the second shot.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))
    }

    @Test
    fun timerCyclesThroughItsLengthsAndTheCaptureWaitsThatLong() {
        openCamera()
        assertPreview(mirrored = true)
        // Each timer tap moves to the next length, ending at 0 (off). shots is how many photos
        // exist before each round.
        listOf(3, 5, 10, 15, 0).forEachIndexed { shots, seconds ->
            views.buttonTimer.performClick()
            views.buttonCapture.performClick()
            if (seconds > 0) {
                // For a 3 s timer, 2,900 ms pass with no new row and the countdown showing. Then
                // 800 ms more (3,700 ms in all) give one more row.
                idleFor(seconds * 1000L - 100)
                assertEquals(shots, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
                assertTrue(views.textNumberCountdown.isShown)
            }
            idleFor(800)
            assertEquals(shots + 1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
        }

        // Leaving during a countdown ends it: no shot.
        views.buttonTimer.performClick()
        views.buttonCapture.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss() // an interstitial, when one was loaded
        idleFor(3500)
        assertEquals(R.id.homeFragment, activity.destination)
        assertEquals(5, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
    }

    @Test
    fun squareCropsToASquareAndVideoRecordsAfterAskingForTheMicrophone() {
        openCamera()
        assertPreview(mirrored = true)
        // Tab 1 is square and tab 2 is video.
        views.tabLayoutSelectMode.getTabAt(1)!!.select()
        idle()
        assertEquals(views.previewCamera.width, views.previewCamera.height)
        views.buttonCapture.performClick()
        idleFor(700)
        val photo = BitmapFactory.decodeStream(app.contentResolver.openInputStream(rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).single()))
        assertEquals(photo.width, photo.height)

        Thread.sleep(1100) // the gallery orders by the second a row was added: the video comes a second later
        views.tabLayoutSelectMode.getTabAt(2)!!.select()
        idle()
        assertFalse(views.buttonFlash.isShown)
        // In video mode the first capture asks for the microphone, which answerPermission checks.
        views.buttonCapture.performClick()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answerPermission(Manifest.permission.RECORD_AUDIO, granted = true)
        idleFor(2400)
        assertTrue(views.layoutRecording.isShown)
        // 2.4 s of recording shows as whole seconds: "00:02".
        assertEquals("00:02", views.textRecordingTime.text.toString())
        views.buttonCapture.performClick()
        // A second capture tap stops recording; the test waits until the recording bar is gone.
        idleUntil { !views.layoutRecording.isShown }
        assertEquals(app.getString(R.string.camera_video_saved_message), ShadowToast.getTextOfLatestToast())
        val video = rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).single()
        assertTrue(app.contentResolver.openInputStream(video)!!.use { it.readBytes().size } > 0)
        // The thumbnail's play icon shows once the newest item is the video.
        idleUntil { views.iconLatestPlay.isShown }
    }

    @Test
    fun flashLightsTheBackLens() {
        openCamera()
        assertPreview(mirrored = true)
        views.buttonSwitchCamera.performClick()
        idleFor(1600)
        assertPreview(mirrored = false)
        views.buttonFlash.performClick()
        // The flash lightens every channel of the expected colour through torch.
        assertPreview(mirrored = false) { color, _, _ -> Color.rgb(torch(Color.red(color)), torch(Color.green(color)), torch(Color.blue(color))) }
        views.buttonFlash.performClick()
        assertPreview(mirrored = false)
    }

    @Test
    fun galleryButtonThumbnailAndBackLeadOnWithTheirAds() {
        // The bundled ad config, with no wait between interstitials
        val config = app.assets.open("ads_config.json").reader().readText().replace(Regex("\"interval\": *\\d+"), "\"interval\": 0")
        app.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE).edit().putString("ad_management", config).commit()
        openCamera() // an empty gallery: the gallery button stands where the thumbnail goes
        views.buttonCollection.performClick()
        idle()
        assertEquals(R.id.collectionFragment, activity.destination)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.cameraFragment, activity.destination)

        // The back press only leads through an ad once the full_back_home interstitial has loaded,
        // so the test waits for it.
        idleUntil { interstitialLoaded("full_back_home") }
        activity.onBackPressedDispatcher.onBackPressed()
        dismissAd()
        assertEquals(R.id.homeFragment, activity.destination)

        val photo = insertPhoto()
        FragmentHome2Binding.bind(activity.screen<HomeFragment>().requireView()).cameraButton.performClick()
        idle()
        idleUntil { views.imageLatestPhoto.isShown }
        idleUntil { interstitialLoaded("full_view_photo") }
        views.imageLatestPhoto.performClick()
        dismissAd()
        assertEquals(R.id.photoPreviewFragment, activity.destination)
        // The preview screen's "photo" argument must carry the URI of the photo inserted above.
        val shown = activity.navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<PhotoInfo>("photo")!!
        assertEquals(photo, shown.uri)
    }

    private fun openCamera(menuItem: Int? = null) {
        // Opening from the launch intent matches how the launcher starts the app.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        val home = FragmentHome2Binding.bind(activity.screen<HomeFragment>().requireView())
        if (menuItem == null) home.cameraButton.performClick() else {
            val list = home.menuRecyclerView
            // Inflating menu_home into a PopupMenu's menu, without showing it, gives the item
            // order. That menu position is used as the home list's adapter position, and first()
            // throws if the item is absent.
            val menu = PopupMenu(activity, list).menu.also { activity.menuInflater.inflate(R.menu.menu_home, it) }
            val position = (0 until menu.size()).first { menu.getItem(it).itemId == menuItem }
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        idle()
        assertEquals(R.id.cameraFragment, activity.destination)
    }

    private fun answerPermission(permission: String, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // The last request must ask for exactly this one permission; the answer carries one
        // matching result.
        assertArrayEquals(arrayOf(permission), request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system answers: its dialog pauses the activity, which gets the answer through
        // dispatchRequestPermissionsResult (ending the request) as it resumes.
        controller.pause()
        val answer = Intent("android.content.pm.action.REQUEST_PERMISSIONS")
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
        // dispatchRequestPermissionsResult is not public, so it is reached through reflection with
        // the request's own code.
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
        controller.resume()
        idle()
    }

    private fun RecyclerView.click(position: Int, viewId: Int) {
        // Scrolling and idling first lets the holder get laid out;
        // findViewHolderForAdapterPosition returns null for positions not on screen.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId)!!.performClick()
        idle()
    }

    /**
     * The preview's first child is an ImageView. Until it holds a bitmap drawable this returns
     * null, and assertPreview treats that as not ready yet.
     */
    private fun preview(): Bitmap? =
        ((views.previewCamera.getChildAt(0) as ImageView).drawable as? BitmapDrawable)?.bitmap

    /**
     * Waits until the preview shows the picture (mirrored or not) through filter, given each quarter's colour and
     * its place (0 to 1) in the frame.
     */
    private fun assertPreview(mirrored: Boolean, filter: (Int, Float, Float) -> Int = { color, _, _ -> color }) {
        // Polls for up to 30 s of real time. Each round advances the looper 100 ms and sleeps 30
        // ms so work off the main thread can land. seen keeps the last mismatch for the failure
        // message.
        var seen = ""
        var ok = false
        val deadline = System.currentTimeMillis() + 30_000
        while (!ok && System.currentTimeMillis() < deadline) {
            idleFor(100)
            Thread.sleep(30)
            val image = preview() ?: continue
            seen = shows(image, mirrored, filter)
            ok = seen.isEmpty()
        }
        assertTrue("preview shows $seen", ok)
    }

    private fun assertPicture(image: Bitmap, mirrored: Boolean, filter: (Int, Float, Float) -> Int) =
        assertEquals("", shows(image, mirrored, filter))

    /** The quarters where image differs from the picture through filter, as "shown/expected" colours. */
    private fun shows(image: Bitmap, mirrored: Boolean, filter: (Int, Float, Float) -> Int) = (0..3).joinToString("") { quarter ->
        val x = 0.25f + 0.5f * (quarter % 2)
        val y = 0.25f + 0.5f * (quarter / 2)
        // Mirroring swaps the column, so quarter 1 mirrored expects quarters[0]. filter gets the
        // place as well, because an overlay varies across the frame.
        val expected = filter(quarters[(quarter / 2) * 2 + if (mirrored) 1 - quarter % 2 else quarter % 2], x, y)
        val shown = image.getPixel((x * image.width).toInt(), (y * image.height).toInt())
        // An empty result means every quarter matched.
        if (near(shown, expected)) "" else "%08x/%08x ".format(shown, expected)
    }

    /**
     * Each of red, green and blue may be off by up to 8; alpha is ignored.
     */
    private fun near(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) <= 8 && abs(Color.green(a) - Color.green(b)) <= 8 && abs(Color.blue(a) - Color.blue(b)) <= 8

    /** Screen blend: 1 - (1 - a)(1 - b) in each channel. */
    private fun screen(a: Int, b: Int) = Color.rgb(
        255 - (255 - Color.red(a)) * (255 - Color.red(b)) / 255,
        255 - (255 - Color.green(a)) * (255 - Color.green(b)) / 255,
        255 - (255 - Color.blue(a)) * (255 - Color.blue(b)) / 255
    )

    /**
     * The expected warm colour is the quarter's colour screened with the WARM overlay's pixel at
     * the same relative place. The overlay is decoded again on each call.
     */
    private fun warm(color: Int, x: Float, y: Float): Int {
        val overlay = BitmapFactory.decodeResource(app.resources, LightFilter.WARM.filterResId)
        return screen(color, overlay.getPixel((x * overlay.width).toInt(), (y * overlay.height).toInt()))
    }

    /**
     * For example, 200 becomes 200 + 55 / 4 = 213 with integer division.
     */
    private fun torch(channel: Int) = channel + (255 - channel) / 4

    /**
     * Only ids are queried, each turned into a content URI. The sequence ends at the first null,
     * after the last row, and use closes the cursor.
     */
    private fun rows(collection: Uri): List<Uri> =
        app.contentResolver.query(collection, arrayOf(BaseColumns._ID), null, null, null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null }.toList()
        }

    private fun insertPhoto(): Uri {
        val values = ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "shot.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png") }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // The inserted row gets the test picture written as a PNG.
        app.contentResolver.openOutputStream(uri)!!.use { BitmapFactory.decodeFile(System.getProperty("standin.camera.picture")).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    private fun dismissAd() {
        idle()
        // The ad must already be showing; otherwise this check fails before anything is dismissed.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
    }

    /**
     * This moves the main looper's clock forward and runs what falls due. No real time passes,
     * which is why some waits also use Thread.sleep.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
