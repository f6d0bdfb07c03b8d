/*
 * Adapter base whose holder only wraps a view binding; diffing runs on Dispatchers.Default, and
 * subclasses supply creation and binding.
 */
package com.elroren.iphone.camera.ios.icamera.base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

abstract class BindingListAdapter<T: Any, VB: ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingListAdapter.BindingViewHolder<VB>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(Dispatchers.Default.asExecutor())
        .build()
) {
    class BindingViewHolder<VB: ViewBinding>(
        val binding: VB
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets call sites pass a lambda that builds the binding instead of building it first.
         */
        constructor(factory: () -> VB) : this(factory())
    }
}
