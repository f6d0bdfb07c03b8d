/*
 * SeekBar listener that passes only user-made changes to onUserProgress. Its tracking callbacks do
 * nothing.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.edit

import android.widget.SeekBar

interface ProgressChangeListener: SeekBar.OnSeekBarChangeListener {
    fun onUserProgress(seekBar: SeekBar, progress: Int)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code arrives with fromUser false and is dropped.
        if (seekBar != null && fromUser) onUserProgress(seekBar, progress)
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
