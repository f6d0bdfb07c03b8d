/*
 * Covers the EditorFragment reached from the photo preview: loading, the adjust, crop, filter and
 * overlay tools, stickers, brush, text, and saving with its interstitial and failure path.
 * addPhoto stores one grey 40x30 PNG through MediaStoreProvider and builds the PhotoInfo the
 * preview takes. openEditor launches MainActivity, walks through any given destinations, opens the
 * preview and taps Edit. PNG is lossless and graphics run natively, so rendered pixels can be
 * compared for exact equality. The helpers bind the editor's view, scroll to rows, render views to
 * sample a pixel and move seek bars with one key press.
 */
package com.elroren.iphone.camera.ios.icamera

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.DialogEditTextStickerBinding
import com.elroren.iphone.camera.ios.icamera.databinding.EditorFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentBottomPropertiesDialogBinding
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentBottomStickerEmojiDialogBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ItemFilterBinding
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterFactory
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.applyLookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.EditorFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.BrushDialogFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.StickerSheetFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.TextDialogFragment
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.mediastore.MediaStoreProvider
import java.io.File
import kotlin.math.abs

/** The photo editor, opened from the preview of a grey 40x30 photo in the media stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class EditorTest {
    /**
     * Colour of every pixel of the stored photo; the checks compare against it with no tolerance.
     */
    private val grey = Color.rgb(100, 100, 100)
    private lateinit var photo: PhotoInfo

    @Before
    fun addPhoto() {
        resetAdLayer()
        acceptPrivacy()
        // Permissions and the provider are in place before the insert and before any screen
        // launches.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(grey) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The PhotoInfo handed to the preview carries the new row's id and the image media type.
        photo = PhotoInfo(ContentUris.parseId(uri), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    }

    /** Opens the photo's preview (after the destinations given) and presses its Edit button. */
    private fun openEditor(vararg before: Int): Pair<MainActivity, EditorFragment> {
        val activity = launchMain()
        val nav = activity.navHost.navController
        // Each given destination is navigated to and idled in turn, so it sits below the preview
        // on the back stack.
        before.forEach { nav.navigate(it); idle() }
        nav.navigate(R.id.photoPreviewFragment, bundleOf("photo" to photo))
        idle()
        // Edit is found by id on the whole activity, which must be showing the preview at this
        // point.
        activity.findViewById<View>(R.id.button_edit)!!.performClick()
        idle()
        assertEquals(R.id.editorFragment, activity.destination)
        // The type for screen() is inferred from the return type as EditorFragment.
        return activity to activity.screen()
    }

    private val EditorFragment.views get() = EditorFragmentBinding.bind(requireView())

    /** Taps a row of the tool list: 0 adjust, 1 crop, 2 filter, 3 overlay, 4 text, 5 sticker, 6 brush. */
    private fun EditorFragment.pick(tool: Int) = views.toolsRecyclerView.row(tool).performClick().also { idle() }

    /**
     * Scrolls, then waits until the holder is bound, since the row may not exist right after the
     * scroll.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Draws the view into a bitmap of its own size and reads one pixel, by default the centre. The
     * view needs a non-zero size, since createBitmap rejects 0.
     */
    private fun View.pixel(x: Int = width / 2, y: Int = height / 2): Int =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(x, y)

    /**
     * Throws if the source's drawable is not a BitmapDrawable.
     */
    private val EditorFragment.photoBitmap get() = (views.photoEditorView.source.drawable as BitmapDrawable).bitmap

    /** Moves the bar as a user does, by one arrow key press (one change, so no change overtakes another). */
    private fun SeekBar.slideTo(target: Int) {
        val key = if (target > progress) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
        // Setting the increment to the full distance makes one press land on the target. By the
        // values checked below, brightness 80 adds 60 and contrast 25 halves each channel.
        keyProgressIncrement = abs(target - progress)
        onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
    }

    /**
     * Flattens the subtree into its TextViews in depth-first order.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Number of rows under the images collection URI.
     */
    private fun images() = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

    @Test
    fun editorLoadsThePhotoFromThePreview() {
        val (_, editor) = openEditor()
        val source = editor.views.photoEditorView.source
        // The editor shows the photo at its stored 40x30 size, with a grey centre.
        assertEquals(40, source.drawable.intrinsicWidth)
        assertEquals(30, source.drawable.intrinsicHeight)
        assertEquals(grey, source.pixel())
    }

    @Test
    fun adjustBarsChangeThePreviewDoneKeepsItCloseRestoresIt() {
        val (_, editor) = openEditor()
        val views = editor.views
        val source = views.photoEditorView.source
        editor.pick(0)
        assertTrue(views.adjustModeLayout.root.isShown)
        views.adjustModeLayout.seekBarBrightness.slideTo(80) // brightness +60
        // 100 + 60 = 160 on each channel.
        idleUntil { source.pixel() == Color.rgb(160, 160, 160) }
        views.doneImage.performClick()
        idleUntil { source.pixel() == Color.rgb(160, 160, 160) }
        assertFalse(views.adjustModeLayout.root.isShown)
        assertEquals(Color.rgb(160, 160, 160), source.pixel())

        editor.pick(0)
        // Reopening adjust starts the brightness bar at 50 again, while the photo keeps the
        // earlier change.
        assertEquals(50, views.adjustModeLayout.seekBarBrightness.progress)
        views.adjustModeLayout.seekBarContrast.slideTo(25) // contrast 0.5, the photo stays opaque
        // 160 * 0.5 = 80, so contrast acts on the photo that Done kept, and Close brings back 160.
        idleUntil { source.pixel() == Color.rgb(80, 80, 80) }
        views.closeImage.performClick()
        idleUntil { source.pixel() == Color.rgb(160, 160, 160) }
        assertFalse(views.adjustModeLayout.root.isShown)
    }

    @Test
    fun cropRatioSetsTheFrameAndDoneReplacesThePhotoWithTheCrop() {
        val (_, editor) = openEditor()
        val views = editor.views
        // One (row, ratio) case: crop list row 9 is 16:9, and the cropped bitmap's width to height
        // must be within 0.02 of 16 / 9.
        for ((row, ratio) in listOf(9 to 16f / 9)) { // 16:9
            editor.pick(1)
            assertTrue(views.cropImageView.isShown)
            views.cropModeLayout.cropModeList.row(row).performClick()
            views.doneImage.performClick()
            idle()
            assertFalse(views.cropImageView.isShown)
            assertTrue(views.photoEditorView.isShown)
            assertEquals(ratio, editor.photoBitmap.width.toFloat() / editor.photoBitmap.height, 0.02f)
        }
    }

    @Test
    fun filterAndOverlayShowThePhotoThroughThePickedTable() {
        val (_, editor) = openEditor()
        val views = editor.views
        val source = views.photoEditorView.source
        // base is a snapshot of the source as drawn before any tool runs. through() filters that
        // same snapshot with GPUImage to get the expected centre pixel.
        val base = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also { source.draw(Canvas(it)) }
        fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        fun through(filter: GPUImage.() -> Unit) = centre(GPUImage(app).apply { setImage(base); filter() }.bitmapWithFilterApplied)

        editor.pick(2)
        ItemFilterBinding.bind(views.filterModeLayout.filterList.row(1)).imagePreview.performClick()
        idle()
        // Filter row 1 must match the MEMORIES lookup table, and Close returns the source to grey.
        assertEquals(through { applyLookupFilter(app, LookupFilter.MEMORIES) }, centre(editor.photoBitmap))
        assertNotEquals(grey, centre(editor.photoBitmap))
        views.closeImage.performClick()
        idle()
        assertEquals(grey, source.pixel())

        editor.pick(3)
        ItemFilterBinding.bind(views.filterModeLayout.filterList.row(1)).imagePreview.performClick()
        idle()
        // Overlay row 1 must match the WARM light filter, and Done keeps it on the source.
        val warm = through { setFilter(FilterFactory.createBitmapFilter(app, LightFilter.WARM.filterResId)) }
        assertEquals(warm, centre(editor.photoBitmap))
        assertNotEquals(grey, warm)
        views.doneImage.performClick()
        idle()
        assertEquals(warm, source.pixel())
    }

    @Test
    fun stickerPickAddsTheEmoji() {
        val (_, editor) = openEditor()
        editor.pick(5)
        // Exactly one sticker sheet is open. Its first emoji row holds exactly one TextView, whose
        // text is the emoji expected on the photo afterwards.
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<StickerSheetFragment>().single()
        val row = FragmentBottomStickerEmojiDialogBinding.bind(sheet.requireView()).emojiRecyclerView.row(0)
        val emoji = row.texts().single().text.toString()
        row.performClick()
        idle()
        assertTrue(editor.views.photoEditorView.texts().any { it.text.toString() == emoji })
        // Picking an emoji also removes the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun brushColourAndSizeSetTheStroke() {
        val (_, editor) = openEditor()
        editor.pick(6)
        // The brush dialog is looked up by the "BRUSH" tag among the editor's child fragments.
        val dialog = editor.childFragmentManager.findFragmentByTag("BRUSH") as BrushDialogFragment
        val brush = FragmentBottomPropertiesDialogBinding.bind(dialog.requireView())
        brush.colorsRecyclerView.row(2).performClick() // red
        brush.sizeSeekBar.slideTo(40)
        dialog.dismiss()
        idle()
        val view = editor.views.photoEditorView
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        // A stroke along the view's middle row from 10% to 90% of its width, with every event sent
        // to photoEditorView.
        listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.9f, MotionEvent.ACTION_UP to 0.9f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.width * x, y, 0))
        }
        idle()
        // 15 px below the line is red and 25 px below is not, so with size 40 the stroke's
        // half-width falls between the two.
        assertEquals(Color.RED, view.pixel(y = y.toInt() + 15))
        assertNotEquals(Color.RED, view.pixel(y = y.toInt() + 25))
    }

    @Test
    fun typedTextIsAddedInThePickedColourAndEmptyTextAddsNothing() {
        val (activity, editor) = openEditor()
        // The text dialog is a child of the activity's fragment manager, not the editor's;
        // single() fails if none or several are open.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<TextDialogFragment>().single()
        editor.pick(4)
        val text = DialogEditTextStickerBinding.bind(dialog().requireView())
        text.editText.setText("Hello")
        text.colorPickerRecyclerView.row(2).performClick() // red
        text.doneText.performClick()
        idle()
        val added = editor.views.photoEditorView.texts().single { it.text.toString() == "Hello" }
        assertEquals(Color.RED, added.currentTextColor)

        // In the second round, Done with no text typed leaves the TextView count unchanged and
        // closes the dialog.
        val count = editor.views.photoEditorView.texts().size
        editor.pick(4)
        DialogEditTextStickerBinding.bind(dialog().requireView()).doneText.performClick()
        idle()
        assertEquals(count, editor.views.photoEditorView.texts().size)
        assertTrue(activity.supportFragmentManager.fragments.none { it is TextDialogFragment })
    }

    @Test
    fun saveWritesANewImageShowsTheInterstitialAndReturnsToTheCollection() {
        val (activity, editor) = openEditor(R.id.collectionFragment)
        // The interstitial for "full_save_edit_photo" is preloaded before saving.
        AdManager.getInstance(app).preloadInterstitials(activity, "full_save_edit_photo")
        idle()
        val before = images()
        editor.views.saveButton.performClick()
        // The HUD is the latest dialog right after the click and carries the title_saving text.
        val hud = ShadowDialog.getLatestDialog()
        assertTrue(hud.isShowing)
        assertTrue(hud.window!!.decorView.texts().any { it.text.toString() == activity.getString(R.string.title_saving) })
        // The wait ends when another dialog, the ad, becomes the latest one. By then the HUD is
        // hidden and exactly one image row has been added.
        idleUntil { ShadowDialog.getLatestDialog() !== hud }
        assertFalse(hud.isShowing)
        assertEquals(before + 1, images())
        // The newest row by _id is stored as image/jpeg, and its centre is still grey.
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE), null, null, "_id DESC")!!.use {
            it.moveToFirst()
            assertEquals("image/jpeg", it.getString(1))
            BitmapFactory.decodeStream(app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))))
        }
        assertEquals(grey, saved.getPixel(saved.width / 2, saved.height / 2))
        // Dismissing the ad returns to the collection.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
        assertEquals(R.id.collectionFragment, activity.destination)

        // Opened where the collection is not below it, the editor goes back up to the preview.
        val (second, secondEditor) = openEditor()
        secondEditor.views.saveButton.performClick()
        // This time the save goes back to the preview, and it adds a second row.
        idleUntil { second.destination == R.id.photoPreviewFragment }
        assertEquals(before + 2, images())
    }

    @Test
    fun aFailedSaveHidesTheHudAndTells() {
        val (activity, editor) = openEditor()
        File(app.filesDir, "media").deleteRecursively() // the media store can no longer write a new row's file
        editor.views.saveButton.performClick()
        val hud = ShadowDialog.getLatestDialog()
        // Waits for the HUD to hide, then expects the error toast and no navigation away from the
        // editor.
        idleUntil { !hud.isShowing }
        assertEquals("An error happens.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editorFragment, activity.destination)
    }
}
