package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elroren.iphone.camera.ios.icamera.R
import com.zalvenor.collageview.CollageViewFactory

/**
 * State of the collage screen: the photos, the layout choices and the width / height ratio.
 * LiveData setValue asserts the main thread, so every setter here must be called on it.
 */
class CollageViewModel : ViewModel() {

    /**
     * Has no value until setPhotos is called.
     */
    private val _photos = MutableLiveData<List<Uri>>()
    val photos: LiveData<List<Uri>> = _photos

    /** Thumbnail drawable to layout type, in the order the layout list shows them. */
    private val _collageLayouts = MutableLiveData<Map<Int, CollageViewFactory.CollageLayoutType>?>()
    val collageLayouts: LiveData<Map<Int, CollageViewFactory.CollageLayoutType>?> = _collageLayouts

    /** Label to width / height. */
    val aspectRatios: Map<String, Float> = linkedMapOf(
        "1:1" to 1f,
        "4:5" to 4f / 5f,
        "3:4" to 3f / 4f,
        "2:3" to 2f / 3f,
        "9:16" to 9f / 16f,
        "4:3" to 4f / 3f,
        "16:9" to 16f / 9f
    )

    /**
     * Holds a width / height value, such as 9f / 16f = 0.5625 for the "9:16" entry; it is empty
     * until setAspectRatio is called.
     */
    private val _aspectRatio = MutableLiveData<Float>()
    val aspectRatio: LiveData<Float> = _aspectRatio

    /**
     * The layouts are emitted after the photos, because the screen builds its collage factory from
     * the photos. Every layout has four tiles, so all of them are offered for any count of photos.
     */
    fun setPhotos(photos: List<Uri>) {
        _photos.value = photos
        // The linked map keeps this order for the list, and each key is a distinct drawable, so no
        // entry replaces another.
        _collageLayouts.value = linkedMapOf(
            R.drawable.collage_layout_2 to CollageViewFactory.CollageLayoutType.FOUR_IMAGE_2,
            R.drawable.collage_layout_3 to CollageViewFactory.CollageLayoutType.FOUR_IMAGE_3,
            R.drawable.collage_layout_4 to CollageViewFactory.CollageLayoutType.FOUR_IMAGE_4
        )
    }

    /**
     * The value is stored as given, without a check against aspectRatios.
     */
    fun setAspectRatio(aspectRatio: Float) {
        _aspectRatio.value = aspectRatio
    }
}
