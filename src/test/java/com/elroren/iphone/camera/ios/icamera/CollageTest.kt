/*
 * Drives MainActivity's photo selector, collage and collection screens under Robolectric against
 * five small JPEGs served by MediaStoreProvider. setUp fills that gallery and keeps its URIs
 * newest first in photos. Every test compares that list with the grid, the selection strip, the
 * collage arguments and the saved result. openSelector and openCollage carry a test through
 * navigation to a known screen. The private helpers tap RecyclerView rows, bind the current
 * fragment's view and replay touch gestures. Calls must keep that order, setUp before launch and
 * selector before collage, because selector() and collage() bind the view of a fragment that has
 * to exist already.
 */
package com.elroren.iphone.camera.ios.icamera

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.CollageFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.CollectionFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoSelectorFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.adapter.photo.PhotoAdapter
import com.elroren.iphone.camera.ios.icamera.ui.screen.collage.CollageFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.collage.CollageFragmentArgs
import com.elroren.iphone.camera.ios.icamera.ui.screen.collage.RatioAdapter
import com.elroren.iphone.camera.ios.icamera.ui.screen.collection.CollectionFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.photoselector.PhotoSelectorFragment
import com.zalvenor.collageview.views.AbstractCollageView
import com.zalvenor.collageview.views.CollageView4Image2
import com.zalvenor.collageview.views.CollageView4Image3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.mediastore.MediaStoreProvider

/** Photo selector and collage screens over the MediaStore stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CollageTest {
    /**
     * Gallery URIs newest first: photos[0] is photo4.jpg (DATE_ADDED 1004) and photos[4] is
     * photo0.jpg (DATE_ADDED 1000).
     */
    private lateinit var photos: List<Uri>

    @Before
    fun setUp() {
        resetAdLayer()
        acceptPrivacy()
        // Permissions are granted on the shadow application before any screen is launched, so the
        // screens start with storage access already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registering MediaStoreProvider under MediaStore.AUTHORITY routes app.contentResolver
        // calls on MediaStore URIs to it, so it has to happen before the inserts below.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Each row gets its own DATE_ADDED from 1000 to 1004, which fixes the newest-first order,
        // and reversed() turns insertion order into that order.
        photos = (0 until 5).map { i ->
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "photo$i.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.DATE_ADDED, 1_000L + i)
            }
            // The !! stops setup if the provider returns no URI. Each row's file is a 40x30 JPEG
            // whose red channel is 40 * i (0, 40, 80, 120, 160), so the five photos differ.
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!.also { uri ->
                val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 200)) }
                app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }.reversed() // the gallery lists the newest first
    }

    @Test
    fun selectorListsTheGalleryPicksTwoToFourPhotosAndContinuesWithThem() {
        val activity = openSelector()
        val selector = activity.selector()
        val grid = selector.photosList
        val strip = selector.selectedPhotosList
        // The grid must list exactly photos, order included, and with nothing selected Continue
        // stays disabled.
        assertEquals(photos, (grid.adapter as PhotoAdapter).currentList.map { it.uri })
        assertFalse(selector.continueButton.isEnabled)

        // With five taps in turn the strip grows 1, 2, 3, 4, 4, since minOf caps it at four, and
        // Continue is enabled from the second pick on, where i >= 1.
        for (i in 0 until 5) {
            tap(grid, i, R.id.image_photo)
            idleUntil { strip.adapter!!.itemCount == minOf(i + 1, 4) }
            assertEquals(i >= 1, selector.continueButton.isEnabled)
        }
        // The fifth, refused pick leaves a toast with the maximum of 4 formatted into it.
        assertEquals(app.getString(R.string.photo_selector_maximum_message, 4), ShadowToast.getTextOfLatestToast())
        // Tapping the strip's first entry, photos[0], unselects it and leaves photos[1], photos[2]
        // and photos[3] in that order.
        tap(strip, 0, R.id.image_photo)
        idleUntil { strip.adapter!!.itemCount == 3 }
        assertEquals(photos.subList(1, 4), selected(strip))

        selector.continueButton.performClick()
        idle()
        assertEquals(R.id.collageFragment, activity.destination)
        // The collage screen receives exactly those three photos, in selection order, through its
        // navigation arguments.
        val args = CollageFragmentArgs.fromBundle(activity.screen<CollageFragment>().requireArguments())
        assertEquals(photos.subList(1, 4), args.photos.map { it.uri })

        // the collage's back button leads back to the selector, whose grid still lists the gallery
        val toolbar = activity.collage().toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        idle()
        assertEquals(R.id.photoSelectorFragment, activity.destination)
        assertEquals(photos, (activity.selector().photosList.adapter as PhotoAdapter).currentList.map { it.uri })
        // The selection survives the round trip, so the strip still holds photos[1] to photos[3].
        assertEquals(photos.subList(1, 4), selected(activity.selector().selectedPhotosList))
    }

    @Test
    fun collageShowsThePhotosAndFollowsLayoutRatioBorderAndEdgeDrags() {
        // openCollage picked photos[0] and photos[1], so the first layout is a CollageView4Image2
        // with four tiles, where the first two get a drawable and the third stays empty.
        val activity = openCollage()
        with(activity.collage()) {
            val first = collageContainer.getChildAt(0) as AbstractCollageView
            assertEquals(1, collageContainer.childCount)
            assertTrue(first is CollageView4Image2)
            idleUntil { tile(first, 0).drawable != null && tile(first, 1).drawable != null }
            assertNull(tile(first, 2).drawable)

            // The layout popup offers three entries. Tapping position 1 replaces the container's
            // single child with a CollageView4Image3, which the later steps use as view.
            assertEquals(3, toolPopupRecycler.adapter!!.itemCount)
            tap(toolPopupRecycler, 1)
            val view = collageContainer.getChildAt(0) as AbstractCollageView
            assertEquals(1, collageContainer.childCount)
            assertTrue(view is CollageView4Image3)
            idle()

            // The ratio popup lists pairs whose first element is the label. Tapping the "16:9" row
            // must leave the collage's layout params at a width to height of 16 / 9, about 1.78,
            // within 0.02.
            buttonAspectRatio.performClick()
            idle()
            val ratios = (toolPopupRecycler.adapter as RatioAdapter).currentList
            val wide = ratios.indexOfFirst { it.first == "16:9" }
            tap(toolPopupRecycler, wide)
            assertEquals("16:9", text(toolPopupRecycler.findViewHolderForAdapterPosition(wide)!!.itemView))
            assertEquals(16f / 9f, view.layoutParams.width.toFloat() / view.layoutParams.height, 0.02f)

            // Turning the border on shows the colour picker with the switch checked and pads each
            // tile. The picker's third child sets the collage background to the picker's current
            // colour, and switching off sets tile padding back to 0.
            buttonBorder.performClick()
            idle()
            assertEquals(View.VISIBLE, colorPickerContainer.visibility)
            assertTrue(borderSwitch.isChecked)
            assertTrue(tile(view, 0).paddingLeft > 0)
            colorPickerView.getChildAt(2).performClick()
            assertEquals(colorPickerView.currentColor, (view.background as ColorDrawable).color)
            assertTrue(colorPickerView.currentColor != Color.WHITE)
            borderSwitch.performClick()
            assertEquals(0, tile(view, 0).paddingLeft)

            // the right edge of the top-left tile is the seam it shares with the top-right tile
            val left = tile(view, 0)
            val right = tile(view, 1)
            val width = left.layoutParams.width
            val rightX = right.x
            // The drag starts 2 px inside the left tile's right edge at half its height and moves
            // 30 px right. Its width grows by 30 and the right tile's x moves by 30, within 1 px.
            drag(left, width - 2f, left.layoutParams.height / 2f, 30f)
            assertEquals(width + 30, left.layoutParams.width)
            assertEquals(rightX + 30, right.x, 1f)
        }
    }

    @Test
    fun saveWritesTheCollageShowsTheAdAndOpensTheCollectionWithItFirst() {
        val activity = openCollage()
        val collage = activity.collage()
        // MainActivity preloads it once the remote config fetch has given up
        idleUntil { interstitialLoaded("full_save_collage") }
        val container = collage.collageContainer
        // Save runs through the toolbar menu action, and a dialog then shows while the collage is
        // still the destination.
        collage.toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.collageFragment, activity.destination)

        // The newest row is the saved collage, not one of the five inputs, and its decoded size
        // equals the container's width and height in pixels.
        val saved = newestImage()
        assertFalse(saved in photos)
        val image = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(container.width, image.width)
        assertEquals(container.height, image.height)

        // Dismissing the dialog moves on to the collection, whose list then holds six photos with
        // the saved one first.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(R.id.collectionFragment, activity.destination)
        val list = CollectionFragmentBinding.bind(activity.screen<CollectionFragment>().requireView()).listPhotos
        idleUntil { list.adapter!!.itemCount == photos.size + 1 }
        assertEquals(saved, (list.adapter as PhotoAdapter).currentList.first().uri)
    }

    private fun openSelector(): MainActivity {
        // Launches MainActivity, navigates from home to the selector and waits until its grid
        // holds all five photos.
        val activity = launchMain()
        activity.navHost.navController.navigate(R.id.action_homeFragment_to_photoSelectorFragment)
        idle()
        val grid = activity.selector().photosList
        idleUntil { grid.adapter!!.itemCount == photos.size }
        return activity
    }

    /** Picks the two newest photos and opens the collage. */
    private fun openCollage(): MainActivity {
        val activity = openSelector()
        val selector = activity.selector()
        // Grid rows 0 and 1 are photos[0] and photos[1], the two newest.
        tap(selector.photosList, 0, R.id.image_photo)
        tap(selector.photosList, 1, R.id.image_photo)
        idle()
        selector.continueButton.performClick()
        idle()
        idle()
        val container = activity.collage().collageContainer
        // The as? keeps the check null-safe while the container has no collage child yet. The wait
        // ends once that collage view has four tile children.
        idleUntil { (container.getChildAt(0) as? AbstractCollageView)?.childCount == 4 }
        return activity
    }

    /**
     * Binds the view of the shown fragment of that type; requireView throws if the fragment has no
     * view yet.
     */
    private fun MainActivity.selector() = PhotoSelectorFragmentBinding.bind(screen<PhotoSelectorFragment>().requireView())

    private fun MainActivity.collage() = CollageFragmentBinding.bind(screen<CollageFragment>().requireView())

    /**
     * Scrolls first so the row's view holder exists. It then clicks the whole row when id is
     * View.NO_ID, otherwise the row's child with that id, and either !! fails the test if the row
     * or child is missing.
     */
    private fun tap(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.scrollToPosition(position)
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) item else item.findViewById<View>(id)!!).performClick()
        idle()
    }

    /**
     * The adapter's type argument is erased, so the cast is unchecked; the strip's current list is
     * read as PhotoInfo URIs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selected(strip: RecyclerView) =
        (strip.adapter as androidx.recyclerview.widget.ListAdapter<PhotoInfo, *>).currentList.map { it.uri }

    /**
     * Tiles are the collage's children in index order, each cast to ImageView.
     */
    private fun tile(collage: AbstractCollageView, index: Int) = collage.getChildAt(index) as ImageView

    /**
     * Depth-first search that returns the text of the first TextView found, or null when the
     * subtree has none.
     */
    private fun text(view: View): String? = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Sends press, move by dx and release straight to the tile, all with one timestamp and in the
     * tile's own coordinates, keeping y fixed.
     */
    private fun drag(tile: View, x: Float, y: Float, dx: Float) {
        val time = SystemClock.uptimeMillis()
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx, y, 0))
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    /**
     * Sorting by DATE_ADDED then _ID, both descending, puts the latest row first and breaks equal
     * dates by the higher id. Only the first row's id is read and appended to the collection URI.
     */
    private fun newestImage(): Uri = app.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null,
        "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
    )!!.use { it.moveToFirst(); android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
}
