/*
 * Shows the device's photos in a list, asks for storage permission before loading them, and opens
 * a preview when a photo is tapped. The PhotoAdapter is created in onCreate and attached to the
 * list in onViewCreated. The list drops it in onDestroyView, and the fragment clears it in
 * onDestroy, so one adapter lasts across view recreations. onViewCreated starts observing the view
 * model's photos before calling loadPhotos, so the first result reaches the adapter. If permission
 * is refused, a dialog appears: one callback goes back through loadPhotos, the other presses back.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collection

import android.Manifest
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.CollectionFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import com.elroren.iphone.camera.ios.icamera.ui.isPermissionGranted
import com.elroren.iphone.camera.ios.icamera.ui.showStoragePermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.adapter.photo.PhotoAdapter
import dev.chrisbanes.insetter.applyInsetter

class CollectionFragment :
    BaseFragment<CollectionFragmentBinding, CollectionViewModel>(R.layout.collection_fragment) {

    override val binding: CollectionFragmentBinding by FragmentViewBindingDelegate(CollectionFragmentBinding::class.java, this)
    override val viewModel: CollectionViewModel by viewModels()
    private var photoAdapter: PhotoAdapter? = null

    private fun hasStoragePermission(): Boolean {
        // With no attached context, the check reports false, which sends loadPhotos down the
        // request path.
        val ctx = context ?: return false
        return ctx.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                viewModel.loadPhotos()
            } else {
                showStoragePermissionDialog(
                    requireContext(),
                    { loadPhotos() },
                    { requireActivity().onBackPressed() }
                )
            }
        }

    private fun loadPhotos() {
        if (!hasStoragePermission()) {
            storagePermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            viewModel.loadPhotos()
        }
    }

    private fun navigateToPhoto(photoInfo: PhotoInfo) {
        val action = CollectionFragmentDirections.toPhotoPreview(photoInfo)
        NavigationUtils.navigate(action, findNavController())
    }

    private fun setupBannerAd() {
        // The banner goes into bannerContainer under the placement key banner_gallery each time
        // the view is created.
        AdManager.getInstance(requireContext()).showBanner(requireActivity(), binding.bannerContainer,"banner_gallery")
    }

    override fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // They start again for the new view, because onViewCreated calls this method each time.
        viewModel.photos.observe(viewLifecycleOwner) { photos ->
            photoAdapter?.submitList(photos)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { act ->
            act.applyActivityConfig()
        }
        // Handle system window insets on the root view
        view.applyInsetter {
            type(false, true, true) {
                padding()
            }
        }

        val toolbar = binding.toolbar
        NavigationUtils.setupBackButton(toolbar, this)

        // The adapter already exists from onCreate, so a recreated view reattaches the same
        // instance along with its current list.
        binding.listPhotos.adapter = photoAdapter
        observeViewModel()
        loadPhotos()
        setupBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoAdapter = PhotoAdapter(::navigateToPhoto)
    }

    override fun onDestroyView() {
        // Detaching the list unregisters it from the adapter, which outlives the view.
        binding.listPhotos.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        photoAdapter = null
    }
}
