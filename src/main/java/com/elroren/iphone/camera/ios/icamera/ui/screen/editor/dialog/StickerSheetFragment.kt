/*
 * Shows a grid of emoji from a fixed companion list through a private inner adapter. Tapping one
 * passes it to the listener given through setListener and then dismisses the sheet. The close and
 * done labels both only dismiss, so an emoji is added only by tapping it. The listener lives only
 * in this instance, so it has to be set on the sheet that is shown.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.base.BaseBottomSheetFragment
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter.BindingViewHolder
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentBottomStickerEmojiDialogBinding
import com.elroren.iphone.camera.ios.icamera.databinding.RowEmojiBinding

/**
 * Bottom sheet listing emoji; a tap hands the emoji to the listener and closes the sheet.
 */
class StickerSheetFragment : BaseBottomSheetFragment<FragmentBottomStickerEmojiDialogBinding>() {

    interface Listener {
        fun addEmoji(emoji: String)
    }

    /**
     * Null until setListener is called; a tap in that case still dismisses the sheet but adds
     * nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getViewBinding() = FragmentBottomStickerEmojiDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBottomStickerEmojiDialogBinding.bind(view)
        binding.emojiRecyclerView.adapter = EmojiAdapter()
        binding.closeText.setOnClickListener { dismiss() }
        binding.doneText.setOnClickListener { dismiss() }
    }

    /**
     * An inner class, so its click handlers can reach the enclosing sheet's listener and dismiss.
     */
    private inner class EmojiAdapter : RecyclerView.Adapter<BindingViewHolder<RowEmojiBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
            RowEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: BindingViewHolder<RowEmojiBinding>, position: Int) {
            // The entries are strings because several emoji take more than one char.
            val emoji = emojis[position]
            holder.binding.emojiText.text = emoji
            holder.itemView.setOnClickListener {
                listener?.addEmoji(emoji)
                dismiss()
            }
        }

        override fun getItemCount(): Int = emojis.size
    }

    companion object {
        /**
         * Holds twenty-four entries, and getItemCount reads this size, so adding or removing one
         * needs no other change.
         */
        private val emojis = listOf(
            "😀", "😂", "😍", "😎", "😢", "😡", "👍", "👏", "🙏", "💪", "❤️", "🔥",
            "⭐", "🎉", "🌈", "☀️", "🌸", "🍀", "🐶", "🐱", "🍕", "🎂", "⚽", "🎵"
        )
    }
}
