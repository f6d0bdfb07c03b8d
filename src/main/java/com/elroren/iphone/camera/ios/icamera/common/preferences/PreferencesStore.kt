/*
 * Gives the app one way to reach its default shared preferences, which MainActivity reads for the
 * accepted privacy-policy flag.
 */
package com.elroren.iphone.camera.ios.icamera.common.preferences

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferencesStore {
    /**
     * The app's default shared preferences.
     */
    fun getPreferences(application: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)
}
