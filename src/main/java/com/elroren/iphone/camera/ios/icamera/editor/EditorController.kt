/*
 * Runs a photo editing session around a stack of bitmaps whose top entry is the image being
 * edited. selectTool sets the active tool, and previews and filters start from the top bitmap.
 * commitEdit pushes the preview as a new entry, or for cropping waits for the crop callback to
 * push the result. cancel drops changes that have not been committed.
 */
package com.elroren.iphone.camera.ios.icamera.editor

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.theartofdev.edmodo.cropper.CropImageView
import com.elroren.iphone.camera.ios.icamera.editor.action.AdjustAction
import com.elroren.iphone.camera.ios.icamera.editor.action.CropAction
import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import java.util.Stack

interface EditorController: CropImageView.OnCropImageCompleteListener, CropAction, AdjustAction {

    override val editorView: PhotoEditorView
    val history: Stack<Bitmap>
    val tool: EditorTool?

    fun loadImage(uri: Uri)

    fun selectTool(editorTool: EditorTool)

    /**
     * Filters start from the committed bitmap, not the current preview, so they replace each other
     * rather than stack until a commit.
     */
    fun applyLightFilter(filter : LightFilter) {
        editorView.applyLightFilter(filter, currentBitmap)
    }

    fun applyLookupFilter(filter : LookupFilter) {
        editorView.applyLookupFilter(filter, currentBitmap)
    }

    /**
     * Outside cropping, reloading the top bitmap discards the preview's changes and leaves the
     * stack untouched.
     */
    fun cancel() {
        if(tool == EditorTool.CROP) {
            editorView.hideCropView()
        } else {
            editorView.loadPreviewBitmap(currentBitmap)
        }
    }

    // The top of the history stack is the bitmap currently being edited
    val currentBitmap : Bitmap? get() = if(history.empty()) null else history.peek()

    fun setCurrentBitmap(bitmap: Bitmap) {
        // A mutable ARGB_8888 copy is pushed, so later changes to the source bitmap do not alter
        // the stored entry.
        history.push(bitmap.copy(Bitmap.Config.ARGB_8888, true))
        editorView.loadPreviewBitmap(currentBitmap)
    }

    fun commitEdit() {
        when(tool) {
            // The cropped bitmap is pushed later, in onCropImageComplete. ADD_TEXT, or no tool at
            // all, commits nothing.
            EditorTool.CROP -> editorView.requestCrop()
            EditorTool.ADJUST -> setCurrentBitmap(editorView.getPreviewBitmap())
            EditorTool.FILTER -> setCurrentBitmap(editorView.getPreviewBitmap())
            EditorTool.OVERLAY -> setCurrentBitmap(editorView.getPreviewBitmap())
            else -> {}
        }
    }

    /**
     * Hides the crop view and records the cropped bitmap as the new current image. A failed crop
     * has no bitmap and keeps the current image.
     */
    override fun onCropImageComplete(cropImageView: CropImageView, result: CropImageView.CropResult) {
        cropImageView.visibility = View.GONE
        val loadedImage = result.bitmap ?: return
        setCurrentBitmap(loadedImage)
    }
}
