/*
 * Lets the user pick up to four photos from the device gallery and pass them on to the collage
 * screen. The gallery grid is fed by the collection view model, and the strip of chosen photos is
 * fed by this screen's own view model. Tapping a grid photo adds it to the chosen list, and
 * tapping a strip photo removes it. Both adapters are built in onCreate so that onViewCreated can
 * attach them. Gallery photos are loaded only once read-storage permission is granted.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.photoselector

import android.Manifest
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoSelectorFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.adapter.photo.PhotoAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.photo.PhotoSelectorAdapter
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import com.elroren.iphone.camera.ios.icamera.ui.isPermissionGranted
import com.elroren.iphone.camera.ios.icamera.ui.showStoragePermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.screen.collection.CollectionViewModel
import dev.chrisbanes.insetter.applyInsetter

class PhotoSelectorFragment :
    BaseFragment<PhotoSelectorFragmentBinding, PhotoSelectorViewModel>(R.layout.photo_selector_fragment) {

    override val binding by FragmentViewBindingDelegate(PhotoSelectorFragmentBinding::class.java, this)

    /**
     * Stays null until onCreate and is attached to its list in onViewCreated; this adapter shows
     * the gallery.
     */
    private var photoAdapter: PhotoAdapter? = null
    private var selectedAdapter: PhotoSelectorAdapter? = null


    override val viewModel by viewModels<PhotoSelectorViewModel>()
    /**
     * Scoped to this fragment, so it is a separate instance from any other screen's collection
     * view model.
     */
    private val collectionViewModel by viewModels<CollectionViewModel>()
    /**
     * Registered while the fragment is being constructed, because a launcher must be registered
     * before the fragment is started.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            onStoragePermissionResult(grants)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyActivityConfig()
        // Pads the root by the status and navigation bar insets so the content is not drawn under
        // the system bars.
        view.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding()
            }
        }
        NavigationUtils.setupBackButton(binding.toolbar, this)
        binding.toolbar.setTitle(R.string.photo_selector_title)
        // The adapters already exist here because onCreate runs before onViewCreated.
        binding.photosList.adapter = photoAdapter
        binding.selectedPhotosList.adapter = selectedAdapter
        binding.continueButton.setOnClickListener(this)
        // Observers are attached before any photo loading is started.
        observeViewModel()
        requestStoragePermissionOrLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoAdapter = PhotoAdapter { photoInfo ->
            val photos = viewModel.photos.value
            // With three photos chosen, a tap adds a fourth. With four chosen, the tap only shows
            // the toast. A null list is not equal to 4, so the tap is passed on to addPhoto.
            if (photos?.size != 4) {
                viewModel.addPhoto(photoInfo)
            } else {
                showMaxSelectedToast(4)
            }
        }
        // A tap on a chosen photo removes it from the chosen list.
        selectedAdapter = PhotoSelectorAdapter { photoInfo -> viewModel.removePhoto(photoInfo) }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btnContinue -> {
                // If there is no chosen list, the click does nothing and no navigation happens.
                val photos = viewModel.photos.value ?: return
                NavigationUtils.navigate(PhotoSelectorFragmentDirections.toCollageAction(
                    photos.toTypedArray()
                ), this@PhotoSelectorFragment.findNavController())
            }
        }
    }

    override fun observeViewModel() {
        // Scrolls to the newest choice; for example, with three photos chosen it scrolls to
        // position 2.
        viewModel.photos.observe(viewLifecycleOwner) {
            selectedAdapter?.submitList(it)
            if (it.isNotEmpty()) {
                binding.selectedPhotosList.scrollToPosition(it.size - 1)
            }
        }
        // Turns the continue button on only once the view model reports enough photos.
        viewModel.hasEnoughPhotos.observe(viewLifecycleOwner) {
            binding.continueButton.isEnabled = it
        }
        collectionViewModel.photos.observe(viewLifecycleOwner) {
            photoAdapter?.submitList(it)
        }
    }

    private fun hasStoragePermission(): Boolean {
        // Counts as not granted when the fragment has no context.
        return context?.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) == true
    }

    private fun requestStoragePermissionOrLoad() {
        if (!hasStoragePermission()) {
            // Asks for both read and write storage access, but the result handler checks only the
            // read grant.
            storagePermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            return
        }
        collectionViewModel.loadPhotos()
    }

    private fun onStoragePermissionResult(grants: Map<String, Boolean>) {
        // The read grant alone decides whether loading goes ahead.
        if (grants[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            collectionViewModel.loadPhotos()
            return
        }
        // The first callback retries the permission request, and the second leaves the screen
        // through back navigation.
        showStoragePermissionDialog(
            requireContext(),
            { requestStoragePermissionOrLoad() },
            { requireActivity().onBackPressed() }
        )
    }

    /**
     * The limit number is formatted into the localized message.
     */
    private fun showMaxSelectedToast(maxPhotos: Int) {
        Toast.makeText(
            context,
            getString(
                R.string.photo_selector_maximum_message,
                maxPhotos,
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
