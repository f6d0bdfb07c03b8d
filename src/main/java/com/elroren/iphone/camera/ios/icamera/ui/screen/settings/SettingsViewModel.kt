/*
 * Holds no state and only fills BaseFragment's view model type.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
