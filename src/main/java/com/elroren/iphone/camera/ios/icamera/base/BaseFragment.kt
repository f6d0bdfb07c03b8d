/*
 * Fragment base that inflates its layout through the constructor id and leaves the binding and
 * view model to subclasses. It also offers optional setup hooks, full-screen inset padding and a
 * shortcut that routes clicks to this fragment's onClick.
 */
package com.elroren.iphone.camera.ios.icamera.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.elroren.iphone.camera.ios.icamera.ui.applyActivityConfig
import dev.chrisbanes.insetter.applyInsetter

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(contentLayoutId: Int) :
    Fragment(contentLayoutId), View.OnClickListener {

    protected abstract val binding: VB

    protected abstract val viewModel: VM

    protected open fun observeViewModel() = Unit

    protected open fun initViews() = Unit

    protected fun showFullScreen() {
        // Requires a created view: before onCreateView, or after the view is destroyed, view is
        // null and the insets are skipped without error.
        activity?.applyActivityConfig()
        view?.let { view ->
            // Apply the navigation and status bar insets to the root view
            view.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Every view passed in shares this fragment as its listener, so an override of onClick must
     * tell them apart by view.
     */
    protected fun setClickListeners(vararg views: View) {
        views.forEach { view ->
            view.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
    }
}
