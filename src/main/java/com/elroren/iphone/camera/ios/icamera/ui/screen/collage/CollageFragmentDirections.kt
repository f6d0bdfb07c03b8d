/*
 * Supplies the argument-free navigation action from the collage screen to the collection screen.
 * The private constructor leaves the companion factory as the only way in.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R

class CollageFragmentDirections private constructor() {
    companion object {
        fun actionToCollectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_collageFragment_to_collectionFragment)
    }
}
