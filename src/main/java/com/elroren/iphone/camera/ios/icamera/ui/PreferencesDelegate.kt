/*
 * Property delegate that hands a view model its SharedPreferences: every read asks
 * PreferencesStore again, passing the view model's application.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel

import com.elroren.iphone.camera.ios.icamera.common.preferences.PreferencesStore

import kotlin.reflect.KProperty

class PreferencesDelegate {
    operator fun getValue(thisRef: AndroidViewModel, property: KProperty<*>): SharedPreferences {
        return PreferencesStore.getPreferences(thisRef.getApplication())
    }
}
