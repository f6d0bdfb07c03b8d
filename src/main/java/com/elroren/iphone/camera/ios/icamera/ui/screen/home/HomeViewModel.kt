/*
 * Holds the home screen's ViewModel, which defines no state or behaviour.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
