/*
 * Lets the user type a text sticker and choose its colour with the shared ColorPickerAdapter. The
 * chosen colour is kept in a field, previewed on the edit text, and sent along with the text when
 * Done is tapped. Callers open it through the companion's show and attach a listener with
 * setListener. onStart stretches the dialog window over the whole screen.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elroren.iphone.camera.ios.icamera.databinding.DialogEditTextStickerBinding

/**
 * Full-screen dialog to type a text sticker and pick its colour. Done hands non-empty text to the
 * listener and closes.
 */
class TextDialogFragment : DialogFragment() {

    interface Listener {
        fun addText(text: String, color: Int)
    }

    private var listener: Listener? = null

    /**
     * Starts as white, so text added without a colour pick is sent as white.
     */
    private var color = Color.WHITE

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogEditTextStickerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogEditTextStickerBinding.bind(view)
        binding.colorPickerRecyclerView.adapter = ColorPickerAdapter { picked ->
            color = picked
            // Tints the typed text at once, so the preview matches the colour that will be sent.
            binding.editText.setTextColor(picked)
        }
        binding.doneText.setOnClickListener {
            val text = binding.editText.text.toString()
            // Empty text is dropped, yet the dialog still closes. Text made only of spaces is not
            // empty, so it is sent.
            if (text.isNotEmpty()) listener?.addText(text, color)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog and its window can be null, hence the null checks. By onStart the dialog exists,
        // and its window is widened to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val TAG = "TextDialogFragment"

        /**
         * Returns the new instance so the caller can attach a listener to it. show commits the
         * fragment transaction without waiting, so a listener set right after this returns is in
         * place before any Done tap.
         */
        fun show(activity: AppCompatActivity): TextDialogFragment =
            TextDialogFragment().apply { show(activity.supportFragmentManager, TAG) }
    }
}
