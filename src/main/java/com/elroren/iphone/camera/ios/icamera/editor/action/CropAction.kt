/*
 * Forwards crop-frame settings, whether the ratio is locked and the aspect ratio itself, to the
 * editor view; implementers supply only that view.
 */
package com.elroren.iphone.camera.ios.icamera.editor.action

import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView

interface CropAction {
    val editorView: PhotoEditorView

    fun setFixedCropRatio(isFixed: Boolean) {
        editorView.setFixedCropRatio(isFixed)
    }

    fun setCropAspectRatio(ratioX: Int, ratioY: Int) {
        editorView.setCropAspectRatio(ratioX, ratioY)
    }
}
