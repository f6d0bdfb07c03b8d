/*
 * Bottom sheet dialog base whose content view is the root of the subclass's view binding.
 */
package com.elroren.iphone.camera.ios.icamera.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base class that bottom sheet fragments should inherit
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    protected abstract fun getViewBinding(): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getViewBinding runs on each view creation, so a subclass that builds a new binding there
        // gets a fresh one every time.
        return getViewBinding().root
    }
}
