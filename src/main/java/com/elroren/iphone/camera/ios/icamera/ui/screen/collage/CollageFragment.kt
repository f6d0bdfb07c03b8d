package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvenor.collageview.CollageViewFactory
import com.zalvenor.collageview.util.ImageUtil
import com.zalvenor.collageview.views.AbstractCollageView
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.CollageFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Dispatchers

class CollageFragment : BaseFragment<CollageFragmentBinding, CollageViewModel>(R.layout.collage_fragment),
    com.zalvenor.colorpickerlibrary.views.CompactColorPickerView.OnColorSelectedListener, ImageUtil.OnImageSavedListener, Toolbar.OnMenuItemClickListener {

    companion object {}

    override val binding: CollageFragmentBinding by FragmentViewBindingDelegate(CollageFragmentBinding::class.java, this)

    override val viewModel: CollageViewModel by viewModels()
    private val args: CollageFragmentArgs by navArgs()

    private lateinit var collageViewFactory: CollageViewFactory
    private lateinit var collageView: AbstractCollageView
    private val imageUtil by lazy { ImageUtil(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyActivityConfig()

        view.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding()
            }
        }

        // Set up basic view behavior
        NavigationUtils.setupBackButton(binding.toolbar, this)
        binding.toolbar.inflateMenu(R.menu.menu_collage)
        binding.toolbar.setOnMenuItemClickListener(this)

        // Set up button action listeners
        setClickListeners()
        setupBorderControls()

        observeViewModel()

        // The container has no measured size in onViewCreated, and the factory reads its width and
        // height, so photos are submitted after a 100 ms delay to let the first layout pass run.
        Handler().postDelayed({
            // Submit the photo list when the layout for the container is available
            submitPhotos()
        }, 100)
    }

    override fun observeViewModel() {
        viewModel.aspectRatio.observe(viewLifecycleOwner) { aspectRatio ->
            onAspectRatioChange(aspectRatio)
        }

        // Observe the photos and use them to fill the collage
        viewModel.photos.observe(viewLifecycleOwner) { photos ->

            // Nothing to show until the photo list is set
            if (photos.isNullOrEmpty()) return@observe

            // A new factory is built on every photo update so it captures the current container
            // size and photo list.
            createCollageViewFactory()
            // Photos can arrive before any layout is chosen; until collageLayouts sets
            // collageView, touching it here would throw.
            if (::collageView.isInitialized) {
                for (i in photos.indices) {
                    // Extra photos beyond the layout's slot count are skipped; with 5 photos and a
                    // 3-slot layout only indices 0 to 2 are set.
                    if (i < collageView.childCount) {
                        collageView.setImage(i, photos[i])
                    }
                }
            }
        }

        // The layout list may be emitted before the photos; setCollageLayout then relies on the
        // factory already existing, or the lateinit access throws.
        viewModel.collageLayouts.observe(viewLifecycleOwner) { collageLayouts ->
            if (collageLayouts == null) return@observe

            // Show the collage and set to the first collage layout in the new list.
            setCollageLayout(collageLayouts.toList().first().second)
            // Picking first() throws on an empty map, so a non-null emission must hold at least
            // one layout.
            showLayoutPicker(collageLayouts)
        }
    }

    /** Creates the CollageViewFactory using the current photos. */
    private fun createCollageViewFactory() {
        collageViewFactory = CollageViewFactory(
            requireContext(),
            null,
            binding.collageContainer.width,
            binding.collageContainer.height,
            false,
            viewModel.photos.value
        )
    }

    /** Sets the collage layout to the specified type and shows it in the container */
    private fun setCollageLayout(type: CollageViewFactory.CollageLayoutType) {
        // The first layout is added without clearing the container, so calling this again would
        // stack views; later changes go through onNewCollageTypeSelected.
        collageView = collageViewFactory.createCollageView(type)
        binding.collageContainer.addView(collageView)
        collageView.setImageClickListener(this)
    }

    /** Replaces the current layout with the specified type. */
    private fun onNewCollageTypeSelected(type: CollageViewFactory.CollageLayoutType) {
        collageView = collageViewFactory.createCollageView(type)
        // The old collage is removed first so the container holds exactly one collage view.
        binding.collageContainer.removeAllViews()
        binding.collageContainer.addView(collageView)
        collageView.setImageClickListener(this)
    }

    /** Sets click listeners for the layout, aspect ratio, and border buttons. */
    private fun setClickListeners() {
        binding.buttonLayout.setOnClickListener(this)
        binding.buttonAspectRatio.setOnClickListener(this)
        binding.buttonBorder.setOnClickListener(this)
    }

    /** Sets up the border controls (ColorPicker and Switch). */
    private fun setupBorderControls() {
        // Set up color picker listener
        binding.colorPickerView.setOnColorSelectedListener(this)

        // Set up switch listener
        binding.borderSwitch.setOnCheckedChangeListener { v, b -> onBorderToggled(v, b) }
    }

    /** Enables or disables the collage border and applies the current color. */
    private fun onBorderToggled(buttonView: CompoundButton?, checked: Boolean) {
        // Border state follows the switch, and the colour is reapplied so enabling the border
        // shows the picker's current colour.
        collageView.setBorderEnabled(checked)
        collageView.setBorderColor(binding.colorPickerView.currentColor)
    }

    /** Updates the aspect ratio. */
    private fun onAspectRatioChange(aspectRatio: Float) {
        // A zero height means the container is not laid out yet, and collageView may not exist
        // either, so the ratio change is ignored.
        if (binding.collageContainer.height > 0) {

            // Apply the new ratio to the collage
            collageView.setAspectRatio(aspectRatio)

            // Make the container the correct proportions
            binding.collageContainerParent.layoutParams = binding.collageContainerParent.layoutParams.apply {
                // Wrap content lets the parent shrink to the collage's new proportions instead of
                // keeping the old fixed size.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /** Navigates on once the collage has been saved. */
    private fun openCollection() {
        NavigationUtils.navigate(CollageFragmentDirections.actionToCollectionFragment(), findNavController())
    }

    /** Submits the photo list so the photos can be shown in the collage. */
    private fun submitPhotos() {
        viewModel.setPhotos(args.photos.map { it.uri })
    }

    /** Saves the collage container as an image. */
    private fun saveCollage() {
        // Saving needs a live activity; when detached the save request is silently dropped.
        activity?.let { safeActivity ->
            imageUtil.saveViewImage(safeActivity, binding.collageContainer, this)
        }
    }

    /** Shows either the tool list or the border color picker. */
    private fun setListVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.colorPickerContainer.visibility = View.GONE
            binding.toolPopupRecycler.visibility = View.VISIBLE
        } else {
            binding.colorPickerContainer.visibility = View.VISIBLE
            binding.toolPopupRecycler.visibility = View.GONE
        }
    }

    /** Shows the aspect ratio popup controls. */
    private fun showAspectRatioList() {
        val adapter = RatioAdapter(viewModel.aspectRatios)
        adapter.setOnRatioSelectedListener { ratio -> viewModel.setAspectRatio(ratio) }
        binding.toolPopupRecycler.adapter = adapter
        setListVisible(true)
    }

    /** Shows the border popup controls. */
    private fun showBorderControls() {
        // Opening the border controls turns the border on, so the switch and the collage stay in
        // agreement.
        setListVisible(false)
        binding.borderSwitch.isChecked = true
        collageView.setBorderEnabled(true)
        collageView.setBorderColor(binding.colorPickerView.currentColor)
    }

    /** Shows the layout picker for the collage. */
    private fun showLayoutPicker(newCollageLayouts: Map<Int, CollageViewFactory.CollageLayoutType>?) {
        if (newCollageLayouts == null) return

        binding.toolPopupRecycler.adapter = CollageAdapter(
            layouts = newCollageLayouts,
            object : CollageAdapter.OnLayoutClickListener {
                override fun onLayoutSelected(newLayoutType: CollageViewFactory.CollageLayoutType) {
                    onNewCollageTypeSelected(newLayoutType)
                }
            }
        )
        setListVisible(true)
    }

    /** Updates the border color of the CollageView. */
    override fun onColorSelected(color: Int) {
        collageView.setBorderEnabled(true)
        // Checking the switch fires onBorderToggled, which sets the border again; the guard avoids
        // that when already on.
        if (!binding.borderSwitch.isChecked) binding.borderSwitch.isChecked = true
        collageView.setBorderColor(color)
    }

    /** Creates the customized menu for this screen. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_collage, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** Handles the menu item click to save the collage. */
    override fun onMenuItemClick(item: MenuItem) = true.apply {
        if (item.itemId == R.id.action_save) {
            saveCollage()
        }
    }

    /**
     * Called when the image save finishes; navigation waits until the interstitial ad is done.
     */
    override fun onImageSaved(isVideo: Boolean, uri: Uri?) {
        AdManager.getInstance(requireContext()).showInterstitial(requireActivity(), "full_save_collage") {
            openCollection()
        }
    }

    /** Handles the button clicks for layout, aspect ratio, and border. */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_layout -> {
                showLayoutPicker(viewModel.collageLayouts.value)
            }
            R.id.button_aspect_ratio -> {
                showAspectRatioList()
            }
            R.id.button_border -> {
                showBorderControls()
            }
        }
    }
}
