package com.elroren.iphone.camera.ios.icamera.editor.action

import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView

interface AdjustAction {
    val editorView: PhotoEditorView

    /**
     * Forwards to the view, which receives the adjustment type as a Float.
     */
    fun adjust(adjustType: Float, strength: Float) {
        editorView.applyColorMatrix(adjustType, strength)
    }
}
