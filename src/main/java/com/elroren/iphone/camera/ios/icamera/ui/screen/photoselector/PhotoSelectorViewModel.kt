/*
 * Holds the ordered list of photos the user has chosen and exposes it as read-only LiveData. Each
 * change copies the current list, edits the copy and publishes it as a new value. hasEnoughPhotos
 * is derived from that list.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.photoselector

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

class PhotoSelectorViewModel(application: Application) : AndroidViewModel(application) {

    private val _photos = MutableLiveData<List<PhotoInfo>>(emptyList())
    val photos: LiveData<List<PhotoInfo>> = _photos
    /**
     * One photo gives false, and two or more give true.
     */
    val hasEnoughPhotos: LiveData<Boolean> = photos.map { it.size >= MINIMUM_ITEM }

    fun removePhoto(photoInfo: PhotoInfo) {
        // Edits a copy so that the list already published stays unchanged; if there is no current
        // value, nothing happens.
        val photos = _photos.value?.toMutableList() ?: return
        // Removes only the first equal entry. If the photo is not in the list, the unchanged copy
        // is published anyway.
        photos.remove(photoInfo)
        _photos.value = photos
    }

    fun addPhoto(photoInfo: PhotoInfo) {
        val photos = _photos.value?.toMutableList() ?: return
        // No limit or duplicate check is made here, so the same photo can be added twice.
        photos.add(photoInfo)
        _photos.value = photos
    }

    companion object {
        private const val MINIMUM_ITEM = 2
    }
}
