/*
 * Implements the editor controller with its own history stack and loads the first image
 * asynchronously through Coil, pushing it once decoded. Crop and adjust calls are forwarded to
 * small value-class wrappers around the same view. Selecting the crop tool hands the current
 * bitmap to the view's crop mode, with this controller as the completion listener.
 */
package com.elroren.iphone.camera.ios.icamera.editor

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.elroren.iphone.camera.ios.icamera.editor.action.AdjustAction
import com.elroren.iphone.camera.ios.icamera.editor.action.CropAction
import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView
import java.util.Stack

class EditorControllerImpl(private val photoEditorView: PhotoEditorView) : EditorController, CropAction,
    AdjustAction {

    /**
     * Null until selectTool runs, so commitEdit does nothing before a tool is chosen.
     */
    override var tool: EditorTool? = null

    private val cropActions = CropActionImpl(photoEditorView)
    private val adjustActions = AdjustActionImpl(photoEditorView)

    override val history: Stack<Bitmap> = Stack<Bitmap>()

    override val editorView: PhotoEditorView
        get() = photoEditorView

    override fun loadImage(uri: Uri) {
        val request = ImageRequest.Builder(editorView.context)
            .data(uri)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    // Relies on the decoded drawable being a BitmapDrawable; its bitmap becomes
                    // the new top of the history.
                    val loadedImage = (result as BitmapDrawable).bitmap
                    setCurrentBitmap(loadedImage)
                }
                override fun onStart(placeholder: Drawable?) {}
                // Start and error events are ignored, so a failed load leaves the history
                // unchanged.
                override fun onError(error: Drawable?) {}
            })
            .build()
        val imageLoader = Coil.imageLoader(editorView.context)
        imageLoader.enqueue(request)
    }

    override fun setFixedCropRatio(isFixed: Boolean) {
        cropActions.setFixedCropRatio(isFixed)
    }

    override fun adjust(brightness: Float, contrast: Float) {
        adjustActions.adjust(brightness, contrast)
    }

    override fun setCropAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        cropActions.setCropAspectRatio(aspectRatioX, aspectRatioY)
    }

    override fun selectTool(editorTool: EditorTool) {
        this.tool = editorTool
        when(editorTool) {
           EditorTool.CROP -> {
                // Registers this controller so the finished crop arrives in onCropImageComplete;
                // with an empty history the crop view receives null.
                editorView.loadCropImage(currentBitmap, this)
           }
           EditorTool.ADJUST -> {}
           EditorTool.FILTER -> {}
           EditorTool.OVERLAY -> {}
           EditorTool.ADD_TEXT -> {}
        }
    }

    @JvmInline
    value class CropActionImpl(val photoEditorView: PhotoEditorView) : CropAction {
        override val editorView: PhotoEditorView
            get() = photoEditorView
    }

    @JvmInline
    value class AdjustActionImpl(val photoEditorView: PhotoEditorView) : AdjustAction {
        override val editorView: PhotoEditorView
            get() = photoEditorView
    }
}
