/*
 * Supplies the argument-free navigation action from settings to the open-source libraries screen.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R

class SettingsFragmentDirections {
    companion object {
        fun openSourceLibsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_openSourceLibsFragment)
    }
}
