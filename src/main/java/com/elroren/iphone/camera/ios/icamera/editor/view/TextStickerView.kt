/*
 * A RelativeLayout with a nullable ImageView slot that callers read through a getter.
 */
package com.elroren.iphone.camera.ios.icamera.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

class TextStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var bitmapHolder: ImageView? = null
    /**
     * Returns the field as it is, which can be null.
     */
    fun getBitmapHolderImageView(): ImageView? {
        return bitmapHolder
    }
}
