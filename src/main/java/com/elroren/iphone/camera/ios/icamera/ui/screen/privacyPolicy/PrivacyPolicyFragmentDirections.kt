/*
 * Supplies the argument-free navigation action that takes PrivacyPolicyFragment back to the home
 * screen.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.privacyPolicy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R

class PrivacyPolicyFragmentDirections {
    companion object {
        fun backToHomeAction(): NavDirections = ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_homeFragment)
    }
}
