/*
 * Builds the NavDirections for the four actions that leave the home screen. Only the camera action
 * carries arguments. ActionToCamera puts the filter flag and the filter into a Bundle, and its
 * equality and hashing cover both values, so two camera directions with equal arguments compare
 * equal. With its private constructor, the class is reached only through the companion functions.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults, false and LightFilter.DEFAULT, match those of ActionToCamera, so a call
         * with no arguments gives the same bundle.
         */
        fun toCamera(openFilter: Boolean = false, randomFilter: LightFilter = LightFilter.DEFAULT): NavDirections = ActionToCamera(openFilter, randomFilter)

        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

        fun toCollection(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_collectionFragment)

        fun toPhotoSelector(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_photoSelectorFragment)

        private class ActionToCamera(
            private val openFilter: Boolean = false,
            private val randomFilter: LightFilter = LightFilter.DEFAULT
        ) : NavDirections {
            override fun getActionId() = R.id.action_homeFragment_to_cameraFragment

            override fun getArguments(): Bundle =
                Bundle().apply {
                    putBoolean("openFilter", this@ActionToCamera.openFilter)
                    // Parcelable is checked first, so a filter type that implements both
                    // interfaces is parcelled. If LightFilter implements neither, "randomFilter"
                    // is left out of the Bundle.
                    if (Parcelable::class.java.isAssignableFrom(LightFilter::class.java)) {
                        putParcelable("randomFilter", this@ActionToCamera.randomFilter as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(LightFilter::class.java)) {
                        putSerializable("randomFilter", this@ActionToCamera.randomFilter)
                    }
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionToCamera) return false
                if (openFilter != other.openFilter) return false
                if (randomFilter != other.randomFilter) return false

                return true
            }

            override fun hashCode(): Int {
                // For a filter hash h, false gives h and true gives 31 + h.
                var result = if (openFilter) 1 else 0
                result = 31 * result + randomFilter.hashCode()
                return result
            }

            // The text names the action as "ActionHomeFragmentToCameraFragment", not by this
            // class's own name.
            override fun toString(): String = "ActionHomeFragmentToCameraFragment(openFilter=$openFilter, randomFilter=$randomFilter)"

        }
    }
}
