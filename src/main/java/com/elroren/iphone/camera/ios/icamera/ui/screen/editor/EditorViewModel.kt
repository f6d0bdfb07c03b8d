/*
 * Holds brightness and contrast for the editor screen. It maps slider progress the same way as
 * EditViewModel but keeps no tool state. Here the mediator's callback launches a background
 * coroutine that posts the merged BrightnessContrast, so observers get it on a later main-thread
 * pass.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.iphone.camera.ios.icamera.ui.screen.edit.BrightnessContrast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorViewModel: ViewModel() {
    companion object

    private val _brightness = MutableLiveData(0f)
    private val _contrast = MutableLiveData(1f)
    private val _brightnessContrast = MediatorLiveData<BrightnessContrast>()
    val brightnessContrast: LiveData<BrightnessContrast> = _brightnessContrast
    init {
        for (data in arrayOf(_brightness, _contrast)) {
            _brightnessContrast.addSource(data){
                // Builds the pair from whatever both sources hold when the coroutine runs. If
                // several posts land before delivery, observers receive only the last one.
                viewModelScope.launch(Dispatchers.Default) {
                    _brightnessContrast.postValue(BrightnessContrast(
                        brightness = _brightness.value ?: 0f,
                        contrast =  _contrast.value ?: 1f
                    ))
                }
            }
        }
    }
    fun updateBrightness(progress: Int){
        viewModelScope.launch(Dispatchers.Default) {
            // Same mapping as EditViewModel: progress 0, 50 and 100 give -100, 0 and 100.
            _brightness.postValue((progress * 2 - 100).toFloat())
        }
    }
    fun updateContrast(progress: Int){
        viewModelScope.launch(Dispatchers.Default) {
            // Progress 50 maps to 1.0, which matches the initial contrast.
            _contrast.postValue(progress.toFloat() / 50)
        }
    }
}
