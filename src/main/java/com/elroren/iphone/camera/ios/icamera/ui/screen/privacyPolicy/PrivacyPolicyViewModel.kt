/*
 * Keeps the checkbox state as LiveData that starts false and is toggled by acceptPolicy and
 * rejectPolicy. A lasting flag is written to app preferences only when saveAcceptedPolicy runs.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.privacyPolicy

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elroren.iphone.camera.ios.icamera.ui.createPreferences

class PrivacyPolicyViewModel(application: Application) : AndroidViewModel(application) {
    private val appPreferences: SharedPreferences by createPreferences()

    private val _accepted: MutableLiveData<Boolean> = MutableLiveData(false)
    val accepted: LiveData<Boolean> = _accepted

    fun acceptPolicy() {
        _accepted.value = true
    }

    fun rejectPolicy() {
        _accepted.value = false
    }

    /**
     * The flag is only ever set to true here, and androidx edit applies it asynchronously by
     * default.
     */
    fun saveAcceptedPolicy() {
        appPreferences.edit { putBoolean("accepted_privacy_policy", true) }
    }
}
