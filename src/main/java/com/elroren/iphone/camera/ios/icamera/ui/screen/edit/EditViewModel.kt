/*
 * Keeps edit-screen state as LiveData. The state is the chosen tool, set by selectTool and
 * clearTool, plus brightness and contrast taken from slider progress. Progress is turned into
 * floats on a background coroutine and posted. A mediator then merges both floats into one
 * BrightnessContrast whenever either one changes.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.edit

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.iphone.camera.ios.icamera.editor.EditorTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditViewModel: ViewModel() {
    companion object

    private val editorTool: MutableLiveData<EditorTool?> = MutableLiveData(null)

    val editorToolState: LiveData<EditorTool?> get() = editorTool

    /**
     * Emits true while a tool is selected and false after clearTool. It uses a fresh LiveData for
     * each tool value.
     */
    val toolSelected = Transformations.switchMap(editorTool, ToolSelectedMapper())

    private val _brightness = MutableLiveData(0f)
    private val _contrast = MutableLiveData(1f)
    private val _brightnessContrast = MediatorLiveData<BrightnessContrast>()
    val brightnessContrast: LiveData<BrightnessContrast> = _brightnessContrast
    init {
        for (data in arrayOf(_brightness, _contrast)) {
            // Reads both current values, not only the one that changed, so each emission is a full
            // pair. The fallbacks match the initial 0 and 1.
            _brightnessContrast.addSource(data){
                _brightnessContrast.value =
                    BrightnessContrast(_brightness.value ?: 0f, _contrast.value ?: 1f)
            }
        }
    }
    fun clearTool() { editorTool.value = null }
    fun selectTool(editorTool: EditorTool){ this.editorTool.value = editorTool }
    fun updateBrightness(progress: Int){
        viewModelScope.launch(Dispatchers.Default) {
            // Maps progress linearly: 0 gives -100, 50 gives 0 and 100 gives 100. postValue is
            // used because this runs off the main thread.
            _brightness.postValue((progress * 2 - 100).toFloat())
        }
    }
    fun updateContrast(progress: Int){
        viewModelScope.launch(Dispatchers.Default) {
            // Progress 50 gives contrast 1.0, 0 gives 0 and 100 gives 2.0.
            _contrast.postValue(progress.toFloat() / 50)
        }
    }

    private class ToolSelectedMapper : Function<EditorTool?, LiveData<Boolean>> {
        override fun apply(input: EditorTool?): LiveData<Boolean> {
            return MutableLiveData(input != null)
        }
    }
}
