/*
 * Shows the open-source notices screen. The adapter is created in onCreate. Once the view exists,
 * the fragment goes full screen, wires the toolbar back button, attaches the adapter and a divider
 * to the list, then submits the view model's notices.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.libraries

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.OpenSourceLibsFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.adapter.OpenSourceLicensesAdapter
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils

class OpenSourceLibsFragment :
    BaseFragment<OpenSourceLibsFragmentBinding, LicensesViewModel>(R.layout.open_source_libs_fragment) {

    override val binding: OpenSourceLibsFragmentBinding by
        FragmentViewBindingDelegate(OpenSourceLibsFragmentBinding::class.java, this)

    override val viewModel: LicensesViewModel by viewModels()

    /**
     * Nullable so it can be dropped in onDestroy; onCreate sets it before onViewCreated reads it.
     */
    private var adapter: OpenSourceLicensesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = OpenSourceLicensesAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFullScreen()
        NavigationUtils.setupBackButton(binding.toolbar, this)
        with(binding.openSourceLibsList) {
            // Qualified because, inside this with block, the bare name would mean the list's own
            // adapter property.
            this.adapter = this@OpenSourceLibsFragment.adapter
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // When getDrawable returns null, setDrawable is skipped and the decoration keeps
                // its default divider.
                ResourcesCompat.getDrawable(resources, R.drawable.bg_item_decoration_divider, null)?.let { divider ->
                    setDrawable(divider)
                }
            }
            addItemDecoration(decoration)
        }
        // Runs after the adapter is attached, and again on each view recreation with the same
        // list.
        adapter?.also { it.submitList(viewModel.getNotices()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }
}
