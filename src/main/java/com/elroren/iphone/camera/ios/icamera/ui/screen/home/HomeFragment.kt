/*
 * Runs the home screen: the camera and settings buttons, a menu list, and the routing from each
 * choice to another screen. A camera request goes through a chain of permission checks.
 * openCameraWithFilter stores the requested flag and filter. checkPermissions asks for the first
 * missing permission. onPermissionResult either shows a dialog for a denied permission or checks
 * again, and once every check passes it opens the camera with the stored values. Collage and
 * gallery navigation runs through showInterstitialThen, while settings navigates directly. Back
 * press is replaced by the ExitRatingDialogs dialog, whose callback finishes the activity.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.core.AppRater
import d.d.a.dialogs.ExitRatingDialogs
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentHome2Binding
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.ui.addBackPressedCallback
import com.elroren.iphone.camera.ios.icamera.ui.adapter.HomeMenuAdapter
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import com.elroren.iphone.camera.ios.icamera.ui.isPermissionGranted
import com.elroren.iphone.camera.ios.icamera.ui.registerPermissionLauncher
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils.navigate
import com.elroren.iphone.camera.ios.icamera.ui.showCameraPermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.showStoragePermissionDialog

class HomeFragment :
    BaseFragment<FragmentHome2Binding, HomeViewModel>(R.layout.fragment_home_2),
    MenuItemHandler {

    override val binding: FragmentHome2Binding by FragmentViewBindingDelegate(FragmentHome2Binding::class.java, this)
    /**
     * Scoped to this fragment by viewModels(); HomeViewModel holds no state that this screen
     * reads.
     */
    override val viewModel: HomeViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first display, so an app-open ad is
        // asked to hide each time.
        AdManager.getInstance(requireContext()).hideAppOpenAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyActivityConfig()
        setClickListeners(binding.cameraButton, binding.settingsButton)
        // The fragment passes itself as the MenuItemHandler, so menu taps from the adapter arrive
        // in onMenuItemSelected.
        binding.menuRecyclerView.adapter = HomeMenuAdapter(requireActivity(), this@HomeFragment)
        // Overrides the normal back navigation: the activity is finished only from the dialog's
        // callback, not directly by the back press.
        addBackPressedCallback {
            ExitRatingDialogs.showExitOrRateDialog(requireActivity() as AppCompatActivity, null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Filters and beauty both open the camera with the filter flag set and the default filter.
     * Edit and gallery both open the collection screen. Any other id is ignored.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.item_edit -> openGallery()
            R.id.item_filters -> openCameraWithFilter(true, LightFilter.DEFAULT)
            R.id.item_collage -> openCollage()
            R.id.item_beauty -> openCameraWithFilter(true, LightFilter.DEFAULT)
            R.id.item_ad -> AppRater.rate(requireContext())
            R.id.item_gallery -> openGallery()
        }
    }

    /**
     * The camera button opens the camera with the filter flag cleared; ids other than the two
     * buttons are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_camera -> openCameraWithFilter(false, LightFilter.DEFAULT)
            R.id.button_settings -> openSettings()
        }
    }


    /**
     * Created as a property initializer, so it exists from fragment construction; each result map
     * of permission to granted flag goes to onPermissionResult.
     */
    private val permissionLauncher = registerPermissionLauncher { result ->
        onPermissionResult(result)
    }

    /**
     * These two fields hold the last camera request; onPermissionResult replays them after a
     * grant, and each openCameraWithFilter call overwrites them.
     */
    private var openFilter: Boolean = false
    private var filter: LightFilter = LightFilter.DEFAULT


    private fun hasCameraPermission(): Boolean {
        // A null context, as on a detached fragment, counts as not granted.
        return context?.isPermissionGranted(Manifest.permission.CAMERA) ?: false
    }

    private fun hasReadStoragePermission(): Boolean {
        return context?.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) ?: false
    }

    private fun hasWriteStoragePermission(): Boolean {
        // Above API 29 the write permission counts as held without asking. For example, SDK 30
        // returns true, while SDK 29 still checks WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            true
        } else {
            context?.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false
        }
    }

    /**
     * Requests only the first missing permission, in the order camera, write, read, and returns
     * false. The caller must wait for onPermissionResult, which calls this again, so a user
     * missing all three sees up to three prompts in turn. Returns true only when every check
     * passes.
     */
    private fun checkPermissions(): Boolean {
        when {
            !hasCameraPermission() -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                return false
            }

            !hasWriteStoragePermission() -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return false
            }

            !hasReadStoragePermission() -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                return false
            }

            else -> return true
        }
    }

    /**
     * A permission counts as denied only if its key is in the map and its value is not true. A
     * denial shows a dialog whose positive button restarts the chain and whose negative button
     * leaves the stored camera request pending.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {

        when {
            result.keys.contains(Manifest.permission.CAMERA) && result[Manifest.permission.CAMERA] != true -> {
                showCameraPermissionDialog(
                    requireContext(),
                    onPositiveClick = { checkPermissions() },
                    onNegativeClick = {})
                return
            }

            result.keys.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && result[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true -> {
                showStoragePermissionDialog(
                    requireContext(),
                    onPositiveClick = { checkPermissions() },
                    onNegativeClick = {})
                return
            }

            result.keys.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && result[Manifest.permission.READ_EXTERNAL_STORAGE] != true -> {
                showStoragePermissionDialog(
                    requireContext(),
                    onPositiveClick = { checkPermissions() },
                    onNegativeClick = { })
                return
            }
        }


        // Checks again because a grant for one permission can still leave the next one missing:
        // this launches the next request or, once all are held, opens the camera with the stored
        // openFilter and filter.
        if (checkPermissions()) {
            openCameraWithFilter(openFilter, filter)
        }

    }

    private fun openCameraWithFilter(hasFilter: Boolean, filter: LightFilter) {
        // Remember the request so it can be resumed once permissions are granted.
        openFilter = hasFilter
        this.filter = filter
        // Navigates immediately only if every permission is already held; otherwise navigation
        // waits for onPermissionResult.
        if (checkPermissions()) {
            navigate(
                HomeFragmentDirections
                    .toCamera(hasFilter, filter),
                findNavController()
            )
        }
    }


    /**
     * Navigation is handed to AdManager as the callback, so when it runs depends on the
     * interstitial call rather than on this fragment.
     */
    private fun openCollage() = showInterstitialThen {
        navigate(HomeFragmentDirections.toPhotoSelector(), findNavController())
    }

    private fun openGallery() = showInterstitialThen {
        navigate(HomeFragmentDirections.toCollection(), findNavController())
    }

    /**
     * Settings skips both the interstitial and the permission checks.
     */
    private fun openSettings() {
        navigate(HomeFragmentDirections.toSettings(), findNavController())
    }

    /**
     * All interstitials from this screen use the same fixed "full_main_item" key.
     */
    private fun showInterstitialThen(runnable: Runnable) {
        AdManager.getInstance(requireContext()).showInterstitial(
            requireActivity(),
            "full_main_item",
            runnable
        )
    }

}
