/*
 * Shows the settings screen. It switches to full screen, wires the toolbar back button, registers
 * five row layouts for clicks and fills in the version text. onClick dispatches by view id. Four
 * rows call AppRater helpers with the host activity, and one navigates to the open-source licenses
 * screen. The view model holds no state.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.settings

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import app.common.core.AppRater
import com.elroren.iphone.camera.ios.icamera.BuildConfig
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.SettingsFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils.setupBackButton
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils.navigate
import androidx.navigation.fragment.findNavController

class SettingsFragment : BaseFragment<SettingsFragmentBinding, SettingsViewModel>(R.layout.settings_fragment) {
    override val binding: SettingsFragmentBinding by FragmentViewBindingDelegate(SettingsFragmentBinding::class.java, this)
    override val viewModel: SettingsViewModel by viewModels()

    /**
     * The text_version_info format takes the app name, version name and version code as its
     * arguments, in that order.
     */
    private fun setVersionInfo() {
        val info = getString(
            R.string.text_version_info,
            getString(R.string.app_name),
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE
        )
        binding.textVersionApp.text = info
    }

    private fun openOpenSourceLicenses() {
        navigate(SettingsFragmentDirections.openSourceLibsAction(), findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFullScreen()
        setupBackButton(binding.toolbar, this)
        with(binding) {
            setClickListeners(
                layoutPrivacyPolicy,
                layoutRateForUs,
                layoutOpenSourceLicenses,
                layoutShareToYourFriends,
                layoutFeedback
            )
            setVersionInfo()
        }
    }

    override fun onClick(view: View) {
        // Inside with, this is the activity that the AppRater calls receive, while
        // openOpenSourceLicenses still resolves to the fragment.
        with(requireActivity()) {
            when (view.id) {
                R.id.layout_privacy_policy -> AppRater.openPrivacyPolicy(this)
                R.id.layout_rate_for_us -> AppRater.rateApp(this)
                R.id.layout_open_source_licenses -> openOpenSourceLicenses()
                R.id.layout_share_to_your_friends -> AppRater.shareApp(this)
                R.id.layout_feedback -> AppRater.sendFeedback(this)
            }
        }
    }
}
