/*
 * Reads the photo uri from the fragment arguments, lists every Action value through a
 * MenuItemAdapter, and turns a tapped action into navigation directions. EDIT carries the uri on
 * to the edit screen, while COLLECTION opens the collection with no argument.
 */
package com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.elroren.iphone.camera.ios.icamera.base.BaseBottomSheetFragment
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoActionDialogBinding
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import com.elroren.iphone.camera.ios.icamera.ui.adapter.MenuItemAdapter

/**
 * Bottom sheet of the actions for the photo given as the "uri" argument; a tapped action
 * navigates on through its Directions.
 */
class PhotoActionDialogFragment : BaseBottomSheetFragment<PhotoActionDialogBinding>() {

    override fun getViewBinding() = PhotoActionDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and requireNotNull throws
        // when "uri" is absent, so the sheet fails at once rather than offering actions for no
        // photo.
        val uri: Uri = requireNotNull(requireArguments().getParcelable("uri"))
        PhotoActionDialogBinding.bind(view).actionList.adapter =
            MenuItemAdapter(Action.values().toList()) { action ->
                val directions = when (action) {
                    Action.EDIT -> PhotoActionDialogFragmentDirections.actionToEditFragment(uri)
                    Action.COLLECTION -> PhotoActionDialogFragmentDirections.actionToCollectionFragment()
                }
                NavigationUtils.navigate(directions, findNavController())
            }
    }
}
