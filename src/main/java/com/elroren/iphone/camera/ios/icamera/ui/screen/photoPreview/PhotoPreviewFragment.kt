/*
 * Shows one gallery item full-screen, whether a photo or a video. The user can swipe to
 * neighbouring items, play a video, or share, edit or delete the current item. The view model
 * holds the current item: onCreate seeds it from the navigation arguments, and the photoInfo
 * observer redraws the views on each change and leaves the screen when it turns null. Deletion
 * runs from a confirm dialog to the view model, then through an optional system IntentSender, and
 * back to the view model via onActivityResult. Going back from a screen opened from the camera may
 * show an interstitial ad first.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.photoPreview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.viewbinding.library.fragment.viewBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import coil.request.videoFrameMillis
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.gesture.SwipeGestureListener
import com.elroren.iphone.camera.ios.icamera.databinding.PhotoPreviewFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.AnimationHelper
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import com.elroren.iphone.camera.ios.icamera.ui.addBackPressedCallback
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import dev.chrisbanes.insetter.applyInsetter

class PhotoPreviewFragment : BaseFragment<PhotoPreviewFragmentBinding, PhotoPreviewViewModel>(
    R.layout.photo_preview_fragment
), DialogInterface.OnClickListener {

	override val binding: PhotoPreviewFragmentBinding by viewBinding()

	override val viewModel: PhotoPreviewViewModel by viewModels()

	private val navArgs: PhotoPreviewFragmentArgs by navArgs()

	/**
	 * Swipe left advances and swipe right goes back, each only when the view model reports a
	 * neighbour. The current item is switched only in onAnimationEnd, so the old image finishes
	 * its 250 ms slide before the observer loads the new one.
	 */
	private val onSingleFlingListener by lazy {
		object : SwipeGestureListener() {

			override fun onSwipeLeft() {
				if (viewModel.hasNext()) {
					if (binding.videoView.isPlaying) {
						binding.videoView.pause()
					}
					AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left)
						.apply {
							duration = 250
							setAnimationListener(object : AnimationHelper.AnimationCallbacks {
								override fun onAnimationEnd(animation: Animation?) {
									viewModel.moveToNext()
									binding.photoView.alpha = 1f
								}
							})
							binding.photoView.startAnimation(this)
							// Set after startAnimation so the view stays dimmed for the whole
							// slide; onAnimationEnd restores it to 1.
							binding.photoView.alpha = 0.4f
						}
				}
			}

			override fun onSwipeRight() {
				if (viewModel.hasPrevious()) {
					if (binding.videoView.isPlaying) {
						binding.videoView.pause()
					}
					AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_left)
						.apply {
							duration = 250
							setAnimationListener(object : AnimationHelper.AnimationCallbacks {
								override fun onAnimationEnd(animation: Animation?) {
									viewModel.moveToPrevious()
									binding.photoView.alpha = 1f
								}
							})
							binding.photoView.startAnimation(this)
							binding.photoView.alpha = 0.4f
						}
				}
			}
		}
	}

	override fun observeViewModel() {
		super.observeViewModel()
		// A null item means there is nothing left to show, so the screen closes through the
		// activity's back handling.
		viewModel.photoInfo().observe(viewLifecycleOwner) { photo ->
			if (photo == null) {
				requireActivity().onBackPressed()
				return@observe
			}
			when (photo.isVideo) {
				true -> {
					binding.videoView.setVideoURI(photo.uri)
					// For a video, photoView shows the frame at 1 ms as a poster over the
					// VideoView until play is tapped.
					binding.photoView.visibility = View.VISIBLE
					binding.photoView.load(photo.uri) {
						videoFrameMillis(1)
					}
					binding.videoView.visibility = View.VISIBLE
					binding.playButton.visibility = View.VISIBLE
					binding.editButton.visibility = View.GONE
				}
				false -> {
					binding.photoView.visibility = View.VISIBLE
					binding.videoView.visibility = View.GONE
					binding.playButton.visibility = View.GONE
					binding.photoView.load(photo.uri)
					binding.editButton.visibility = View.VISIBLE
				}
			}
		}
		// A non-null IntentSender asks the system for the user's consent to delete; its outcome
		// returns to onActivityResult under REQUEST_CODE_DELETE_MEDIA.
		viewModel.deleteRequest().observe(viewLifecycleOwner) { intentSender ->
			intentSender?.let {
				startIntentSenderForResult(it, REQUEST_CODE_DELETE_MEDIA, null, 0, 0, 0, null)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		activity?.applyActivityConfig()
		view.applyInsetter {
			type(navigationBars = true, statusBars = true) {
				padding()
			}
		}

		binding.apply {
			NavigationUtils.setupBackButton(toolbar, this@PhotoPreviewFragment)
			setClickListeners(shareButton, deleteButton, editButton, playButton, videoView)
			photoView.setOnSingleFlingListener(onSingleFlingListener)
			// When playback ends, the poster and play button come back so the video can be
			// replayed.
			videoView.setOnCompletionListener { showPlaybackControls(this, it) }
		}
		observeViewModel()
		addBackPressedCallback {
			goBack()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an approved request finishes the deletion; a cancelled one leaves the item in
		// place. launchWhenStarted holds the call until the fragment is at least started.
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				REQUEST_CODE_DELETE_MEDIA -> {
					lifecycleScope.launchWhenStarted {
						viewModel.handleDeleteResult()
					}
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs once per fragment instance, before any view exists; the observer set up in
		// onViewCreated then receives this item.
		viewModel.setPhoto(navArgs.photo)
	}

	override fun onClick(view: View) {
		when (view.id) {
			R.id.button_delete -> showDeleteConfirm()
			R.id.button_edit -> navigateToEdit()
			R.id.button_play -> {
				// INVISIBLE hides the poster but keeps its layout space, so the VideoView
				// underneath shows through.
				binding.photoView.visibility = View.INVISIBLE
				binding.videoView.start()
				binding.playButton.visibility = View.GONE
			}
			R.id.button_share -> sharePhoto()
			R.id.video -> toggleVideoPlayback()
		}
	}

	/**
	 * Both dialog buttons route here. Only the positive button deletes, and the dialog is
	 * dismissed in every case.
	 */
	override fun onClick(dialog: DialogInterface?, which: Int) {
		when (which) {
			DialogInterface.BUTTON_POSITIVE -> deletePhoto()
		}
		dialog?.dismiss()
	}

	private fun showDeleteConfirm() {
		val context = context ?: return
		AlertDialog.Builder(context).setTitle("Delete photo")
			.setMessage("Do you want to delete this photo ?")
			.setPositiveButton("Yes", this)
			.setNegativeButton("No", this).show()
	}

	private fun deletePhoto() {
		lifecycleScope.launchWhenStarted {
			viewModel.deleteCurrentPhoto()
		}
	}

	private fun navigateToEdit() {
		// Assumes a current item exists; if the value is null, the !! throws a
		// NullPointerException.
		val action = PhotoPreviewFragmentDirections.actionToEdit(viewModel.photoInfo().value!!.uri)
		NavigationUtils.navigate(action, findNavController())
	}

	private fun sharePhoto() {
		// Shares the current item's URI as a stream extra through a system chooser.
		val sharingIntent = Intent(Intent.ACTION_SEND).setType("image/*")
			.putExtra(Intent.EXTRA_STREAM, viewModel.photoInfo().value!!.uri)

		startActivity(Intent.createChooser(sharingIntent, "Share Image"))
	}

	private fun showPlaybackControls(
		binding: PhotoPreviewFragmentBinding,
		player: MediaPlayer?,
	) {
		binding.photoView.visibility = View.VISIBLE
		binding.playButton.visibility = View.VISIBLE
	}

	private fun toggleVideoPlayback() {
		if (binding.videoView.isPlaying) {
			binding.videoView.pause()
			// The poster is reloaded at the paused position, so it matches the video. For example,
			// a pause at 3200 ms loads the frame at 3200 ms.
			val timePosition = binding.videoView.currentPosition.toLong()
			binding.photoView.load(viewModel.photoInfo().value?.uri) {
				videoFrameMillis(timePosition)
			}
			binding.photoView.visibility = View.VISIBLE
			binding.playButton.visibility = View.VISIBLE
		}
	}

	private val previousDestinationId: Int?
		get() = findNavController().previousBackStackEntry?.destination?.id

	private fun goBack() {
		val previousDestinationId = previousDestinationId
		// Arriving from the camera, the pop waits for the ad's callback; in every other case it
		// pops at once.
		if (previousDestinationId != null && previousDestinationId == R.id.cameraFragment) {
			AdManager.getInstance(requireContext()).showInterstitial(requireActivity(), "full_view_back_photo") {
				findNavController().popBackStack()
			}
		} else {
			findNavController().popBackStack()
		}
	}

	companion object {
		/**
		 * Tags the delete consent request so onActivityResult can recognise its result.
		 */
		private const val REQUEST_CODE_DELETE_MEDIA = 4147
	}
}
