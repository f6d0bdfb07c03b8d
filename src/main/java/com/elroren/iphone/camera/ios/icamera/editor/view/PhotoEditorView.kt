/*
 * A photo-editing view that stacks a preview ImageView and a CropImageView from an inflated layout
 * binding. Lookup and light filters render a copy of the passed bitmap through GPUImage and show
 * the result in the preview. The colour matrix is only set as a view filter, and loading a new
 * preview bitmap removes it. Cropping needs loadCropImage first, because its listener receives the
 * async result that requestCrop starts.
 */
package com.elroren.iphone.camera.ios.icamera.editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.theartofdev.edmodo.cropper.CropImageView
import com.elroren.iphone.camera.ios.icamera.databinding.ViewPhotoEditorBinding
import com.elroren.iphone.camera.ios.icamera.editor.BitmapCapture
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterFactory
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.applyLookupFilter
import jp.co.cyberagent.android.gpuimage.GPUImage

class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated without attaching to the parent, so init must add the root itself. The init block
     * also forces this lazy value to be created during construction.
     */
    private val binding by lazy { ViewPhotoEditorBinding.inflate(LayoutInflater.from(context), this, false) }
    private val imageEditPreview: ImageView
        get() = binding.imageEditPreview
    private val viewImageCrop: CropImageView
        get() = binding.cropImageView
    init {
        addView(binding.root)
    }

    /**
     * ORIGINAL and a null bitmap both leave the preview as it is, and any colour matrix already
     * set stays on top of the new image.
     */
    fun applyLookupFilter(lookupFilter: LookupFilter, bitmap: Bitmap?) {
        if (lookupFilter == LookupFilter.ORIGINAL) return
        if (bitmap != null) {
            val gpuImage = GPUImage(context)
            // Filtering a mutable ARGB_8888 copy leaves the caller's bitmap untouched.
            gpuImage.setImage(bitmap.copy(Bitmap.Config.ARGB_8888, true))
            gpuImage.applyLookupFilter(context,lookupFilter)
            gpuImage.requestRender()
            imageEditPreview.setImageBitmap(gpuImage.bitmapWithFilterApplied)
            // Called only after the filtered bitmap has been handed to the preview, which keeps
            // its own result.
            gpuImage.deleteImage()
        }
    }
    fun applyColorMatrix(brightness: Float = 0F, contrast: Float = 1F, gamma: Float = 0.5F) {
        // Scales the colour channels by contrast and offsets them by brightness; alpha stays
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                contrast,
                0f,
                0f,
                0f,
                brightness,
                0f,
                contrast,
                0f,
                0f,
                brightness,
                0f,
                0f,
                contrast,
                0f,
                brightness,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )
        // Worked example: with contrast 1.2 and brightness 20, a channel value of 100 becomes 100
        // × 1.2 + 20 = 140, and results above 255 are clamped.
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        imageEditPreview.colorFilter = colorFilter
    }

    /**
     * Must run before requestCrop, since the listener set here is the one that receives the
     * cropped result.
     */
    fun loadCropImage(bitmap: Bitmap?, onCropImageCompleteListener: CropImageView.OnCropImageCompleteListener) {
        viewImageCrop.setImageBitmap(bitmap)
        viewImageCrop.setOnCropImageCompleteListener(onCropImageCompleteListener)
        viewImageCrop.setVisibility(View.VISIBLE)
    }

    fun setFixedCropRatio(fixed: Boolean) {
        viewImageCrop.setFixedAspectRatio(fixed)
    }

    fun getPreviewBitmap(): Bitmap = BitmapCapture.capture(imageEditPreview)

    fun hideCropView() {
        viewImageCrop.setVisibility(View.GONE)
    }

    /**
     * Returns immediately; the result arrives later through the listener registered in
     * loadCropImage.
     */
    fun requestCrop() {
        viewImageCrop.getCroppedImageAsync()
    }

     fun loadPreviewBitmap(bitmap: Bitmap?) {
        // Clearing the filter first keeps an earlier brightness or contrast setting from carrying
        // over onto the new image.
        imageEditPreview.clearColorFilter()
        imageEditPreview.load(bitmap)
    }

    fun setCropAspectRatio(width: Int, height: Int) {
        viewImageCrop.setAspectRatio(width, height)
    }

    /**
     * Follows the same copy, render, show and release steps as applyLookupFilter, but
     * screen-blends the filter's overlay drawable instead.
     */
    fun applyLightFilter(lightFilter: LightFilter, bitmap: Bitmap?) {
        if (lightFilter == LightFilter.DEFAULT) return
        if (bitmap != null) {
            val gpuImage = GPUImage(context)
            gpuImage.setImage(bitmap.copy(Bitmap.Config.ARGB_8888, true))
            gpuImage.setFilter(FilterFactory.createBitmapFilter(context, lightFilter.filterResId))
            gpuImage.requestRender()
            imageEditPreview.setImageBitmap(gpuImage.bitmapWithFilterApplied)
            gpuImage.deleteImage()
        }
    }

}
