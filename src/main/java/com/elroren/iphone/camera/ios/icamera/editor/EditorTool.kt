/*
 * Chooses which branch selectTool, commitEdit and cancel take.
 */
package com.elroren.iphone.camera.ios.icamera.editor

enum class EditorTool {
    CROP, ADJUST, FILTER, OVERLAY, ADD_TEXT
}
