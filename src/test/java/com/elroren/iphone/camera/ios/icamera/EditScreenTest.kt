/*
 * Covers the photo action dialog and the EditFragment editor on one grey 40x20 JPEG served by
 * MediaStoreProvider, with native graphics so previews hold real pixels. start registers the
 * provider, writes the photo and launches MainActivity, and openDialog and openEditor reach the
 * two screens. tool opens a panel and finish closes it, each asserting which button group is
 * visible. preview and matrix read the bitmap and colour filter that the checks compare. edit and
 * photo are set only by openEditor, so tool, finish, preview and matrix need it to have run first.
 */
package com.elroren.iphone.camera.ios.icamera

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.databinding.EditFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ItemActionBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ItemFilterBinding
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoActionDialogBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ViewPhotoEditorBinding
import com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction.PhotoActionDialogFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.edit.EditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mediastore.MediaStoreProvider
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditScreenTest {
    private lateinit var activity: MainActivity
    private lateinit var uri: Uri

    @Before
    fun start() {
        resetAdLayer()
        acceptPrivacy()
        // The provider must be registered before the insert, which gives the row only a MIME type.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg") })!!
        // Grey 100 at quality 100 is still lossy JPEG, so later pixel checks allow a tolerance.
        app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        activity = launchMain()
    }

    /** Opens the dialog through the graph and lays out its list of actions. */
    private fun openDialog(): RecyclerView {
        // Goes straight to the dialog destination with the photo URI under "uri"; the dialog is
        // then the nav host's last child fragment.
        activity.navHost.navController.navigate(R.id.photoActionDialogFragment, bundleOf("uri" to uri))
        idle()
        val dialog = activity.navHost.childFragmentManager.fragments.last() as PhotoActionDialogFragment
        return PhotoActionDialogBinding.bind(dialog.requireView()).actionList.also { layOut(it) }
    }

    /**
     * Measures at exactly 720 px wide and at most 1280 px high, then lays out at that size, so the
     * list binds rows that row() can find.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun dialogListsItsActionsAndCollectionOpensTheCollection() {
        val list = openDialog()
        assertEquals(R.id.photoActionDialogFragment, activity.destination)
        // The dialog lists exactly two actions, Edit then Collection, and row 1 leads to the
        // collection.
        assertEquals(listOf(app.getString(R.string.action_edit), app.getString(R.string.action_collection)),
            (0 until list.adapter!!.itemCount).map { ItemActionBinding.bind(list.row(it)).textLabel.text.toString() })
        list.row(1).performClick()
        idle()
        assertEquals(R.id.collectionFragment, activity.destination)
    }

    private lateinit var edit: EditFragmentBinding
    private lateinit var photo: ViewPhotoEditorBinding
    /**
     * Null while the preview holds no BitmapDrawable.
     */
    private val preview: Bitmap? get() = (photo.imageEditPreview.drawable as? BitmapDrawable)?.bitmap

    /** Edit from the dialog; waits until the photo shows in the editor. */
    private fun openEditor(): Bitmap {
        openDialog().row(0).performClick()
        idle()
        assertEquals(R.id.editFragment, activity.destination)
        edit = EditFragmentBinding.bind(activity.screen<EditFragment>().requireView())
        // The editor's image view binding is built on the first child of editPreview.
        photo = ViewPhotoEditorBinding.bind(edit.editPreview.getChildAt(0))
        idleUntil { preview != null }
        return preview!!
    }

    private fun tool(index: Int) {
        // Lays out the tool list before tapping. After the tap the tools group must be hidden and
        // the actions group shown.
        layOut(edit.recyclerView)
        edit.recyclerView.row(index).performClick()
        idle()
        assertFalse(edit.toolsGroup.isVisible())
        assertTrue(edit.actionsGroup.isVisible())
    }

    /** Done or Close: the open panel goes and the tool list is back. */
    private fun finish(button: View, panel: View) {
        button.performClick()
        idle()
        assertTrue(edit.toolsGroup.isVisible())
        assertFalse(edit.actionsGroup.isVisible())
        // isShown is false when the panel or any of its ancestors is not visible.
        assertFalse(panel.isShown)
    }

    private fun View.isVisible() = visibility == View.VISIBLE

    /** The colour matrix on the preview: contrast at 0, brightness offset at 4. */
    private fun matrix() = (photo.imageEditPreview.colorFilter as? ColorMatrixColorFilter)
        ?.let { filter -> ColorMatrix().also { filter.getColorMatrix(it) }.array }

    /**
     * For the 40x20 photo this is pixel (20, 10), and after the 1:1 crop it is (10, 10).
     */
    private fun Bitmap.centre() = getPixel(width / 2, height / 2)

    /** Moves the bar the way a user does, with one arrow key press (one change, so no change overtakes another). */
    private fun SeekBar.drag(to: Int) {
        val key = if (to > progress) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
        // Setting the increment to the whole distance makes one press land on the target. By the
        // expected values below, brightness 60 gives offset 20 and contrast 25 gives 0.5.
        keyProgressIncrement = abs(to - progress)
        onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
    }

    @Test
    fun editOpensThePhotoAndAdjustAndCropAreKeptOrUndone() {
        val loaded = openEditor()
        assertEquals(40, loaded.width)
        assertEquals(20, loaded.height)

        // Crop 1:1, Done: the photo is now square.
        tool(1)
        assertTrue(photo.cropImageView.isShown)
        // Crop mode row 1 is 1:1, so Done turns the 40x20 photo into 20x20.
        layOut(edit.cropModeLayout.cropModeList)
        edit.cropModeLayout.cropModeList.row(1).performClick()
        finish(edit.doneImage, edit.cropModeLayout.root)
        idleUntil { preview?.width == 20 } // null while the new bitmap loads
        assertEquals(20, preview!!.height)
        assertFalse(photo.cropImageView.isShown)

        // Adjust, Close: the colour matrix goes again.
        tool(0)
        val bars = edit.adjustModeLayout
        assertTrue(bars.root.isShown)
        bars.seekBarBrightness.drag(60)
        // Waits for brightness 60 to show as offset 20 in the matrix before pressing Close.
        idleUntil { matrix()?.get(4) == 20f }
        finish(edit.closeImage, bars.root)
        // Close leaves no colour filter at all on the preview.
        assertNull(photo.imageEditPreview.colorFilter)

        // Adjust brightness +20 and contrast 0.5, Done: grey 100 becomes 100 * 0.5 + 20.
        val before = preview
        tool(0)
        bars.seekBarBrightness.drag(60)
        bars.seekBarContrast.drag(25)
        idleUntil { matrix()?.get(0) == 0.5f }
        finish(edit.doneImage, bars.root)
        // Done replaces the bitmap, so the wait is for a non-null bitmap that is a different
        // object from before.
        idleUntil { preview.let { it != null && it !== before } }
        assertEquals(70.0, Color.red(preview!!.centre()).toDouble(), 3.0)
        assertEquals(255, Color.alpha(preview!!.centre())) // lower contrast leaves the photo opaque
    }

    @Test
    fun filterAndOverlayApplyToThePreviewAndCloseUndoesThem() {
        // The untouched photo's centre pixel is the baseline that the filter must change.
        val original = openEditor().centre()

        // A lookup filter changes the preview; Done keeps it.
        tool(2)
        val filters = edit.filterModeLayout.filterList
        layOut(filters)
        // Filter row 1 is picked by tapping its preview image.
        ItemFilterBinding.bind(filters.row(1)).imagePreview.performClick()
        idle()
        val filtered = preview!!.centre()
        assertNotEquals(original, filtered)
        finish(edit.doneImage, edit.filterModeLayout.root)
        // Waits until the shown bitmap's width is no longer the 40 px of the loaded photo.
        idleUntil { preview?.width.let { it != null && it != 40 } }

        // A light overlay changes it again; Close brings back the filtered photo.
        tool(3)
        // The overlay tool reuses filterModeLayout's list, so row 1 now picks an overlay.
        layOut(filters)
        ItemFilterBinding.bind(filters.row(1)).imagePreview.performClick()
        idle()
        assertNotEquals(filtered, preview!!.centre())
        finish(edit.closeImage, edit.filterModeLayout.root)
        // Close must bring back exactly the filtered centre pixel, not the original one.
        idleUntil { preview?.centre() == filtered }
    }
}
