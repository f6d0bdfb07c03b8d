/*
 * Supplies a new PreferencesDelegate so a view model can declare its preferences with by.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.createPreferences(): PreferencesDelegate {
    return PreferencesDelegate()
}
