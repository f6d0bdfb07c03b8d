/*
 * Runs a consent screen in which the policy checkbox sets the view model's accepted flag, and that
 * flag, observed as LiveData, enables the start button. Pressing start saves acceptance to
 * preferences and then navigates home. Tapping the policy text opens the policy through AppRater.
 * Clicks reach onClick by view id.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.privacyPolicy

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.core.AppRater
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.PrivacyPolicyFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils.navigate

class PrivacyPolicyFragment : BaseFragment<PrivacyPolicyFragmentBinding, PrivacyPolicyViewModel>(R.layout.privacy_policy_fragment) {
    override val binding: PrivacyPolicyFragmentBinding by FragmentViewBindingDelegate(PrivacyPolicyFragmentBinding::class.java, this)
    override val viewModel: PrivacyPolicyViewModel by viewModels()

    /**
     * The button parameter lets this method be passed as a method reference to
     * setOnCheckedChangeListener.
     */
    private fun onPolicyCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) viewModel.acceptPolicy() else viewModel.rejectPolicy()
    }

    private fun navigateToHome() {
        navigate(PrivacyPolicyFragmentDirections.backToHomeAction(), findNavController())
    }

    /**
     * Saving comes first so the flag is written before this fragment is left.
     */
    private fun acceptAndNavigate() {
        viewModel.saveAcceptedPolicy()
        navigateToHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setClickListeners(startButton, privacyPolicyCheckBox, privacyPolicyText)
            privacyPolicyCheckBox.setOnCheckedChangeListener(::onPolicyCheckedChanged)
            // The flag starts false, so start stays disabled until the box is checked;
            // viewLifecycleOwner drops the observer when the view is destroyed.
            viewModel.accepted.observe(viewLifecycleOwner) { startButton.isEnabled = it }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_start -> acceptAndNavigate()
            R.id.text_privacy_policy -> AppRater.openPrivacyPolicy(requireActivity())
        }
    }
}
