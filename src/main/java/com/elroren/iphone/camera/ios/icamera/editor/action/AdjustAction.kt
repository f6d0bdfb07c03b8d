package com.elroren.iphone.camera.ios.icamera.editor.action

import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView

interface AdjustAction {
    val editorView: PhotoEditorView

    /**
     * Forwards to the view, which offsets the colours by brightness and scales them by contrast.
     */
    fun adjust(brightness: Float, contrast: Float) {
        editorView.applyColorMatrix(brightness, contrast)
    }
}
