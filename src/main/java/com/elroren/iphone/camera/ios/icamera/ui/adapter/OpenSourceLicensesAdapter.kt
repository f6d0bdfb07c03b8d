/*
 * Lists open-source Notice entries by name and, when a row is tapped, opens a LicensesDialog for
 * that single notice. Each holder gets its click listener once, at creation. The listener looks up
 * the item by the holder's current adapter position at tap time, so it follows the row after list
 * changes. The diff callback below decides which rows move and which are rebound.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter
import com.elroren.iphone.camera.ios.icamera.databinding.ItemOpenSourceLibsBinding
import de.psdev.licensesdialog.LicensesDialog
import de.psdev.licensesdialog.model.Notice

class OpenSourceLicensesAdapter(
) : BindingListAdapter<Notice, ItemOpenSourceLibsBinding>(LicenseDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemOpenSourceLibsBinding> {
        val binding = ItemOpenSourceLibsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Reading the position inside the listener, rather than capturing it now, keeps the tap
        // matched to whatever item is bound to the recycled holder.
        return BindingViewHolder(binding).also { holder ->
            holder.binding.root.setOnClickListener {
                showLicenseDialog(
                    it.context,
                    getItem(holder.absoluteAdapterPosition)
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOpenSourceLibsBinding>,
        position: Int
    ) {
        val notice = getItem(position)
        holder.binding.let {
            it.textLibName.text = notice.name
        }
    }

    private fun showLicenseDialog(context: Context, notice: Notice) {
        // setNotices receives only this notice, so the dialog shows one library's license.
        LicensesDialog.Builder(context)
            .setNotices(notice)
            .build()
            .show()
    }

    /**
     * Items are matched by url, and their contents are compared by name.
     */
    object LicenseDiffCallback : DiffUtil.ItemCallback<Notice>() {
        /**
         * Only a name change triggers a rebind. Other fields that change under the same url and
         * name are not redrawn.
         */
        override fun areContentsTheSame(oldItem: Notice, newItem: Notice): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areItemsTheSame(oldItem: Notice, newItem: Notice): Boolean {
            return oldItem.url == newItem.url
        }

    }
}
