/*
 * Adapter base that runs list diffing on Dispatchers.Default and binds each row by passing
 * getItem(position) to the holder's bind. It remembers the RecyclerView between attach and detach
 * so subclasses can reach a visible holder by adapter position.
 */
package com.elroren.iphone.camera.ios.icamera.base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Helper class for supporting recycler view adapter
 */
abstract class BaseListAdapter<T : Any, VH : BaseListAdapter.BaseViewHolder<T>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(Dispatchers.Default.asExecutor())
        .build()
) {
    /**
     * The binding is private here, so subclasses that need their views must keep their own
     * reference.
     */
    abstract class BaseViewHolder<T>(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        abstract fun bind(item: T)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    @Suppress("UNCHECKED_CAST")
    protected fun getViewHolderAt(position: Int): VH? {
        // Null when detached, when that position has no laid-out holder, or when the holder is not
        // a BaseViewHolder; the cast checks only the erased type.
        return recyclerView?.findViewHolderForAdapterPosition(position) as? VH
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
