package com.elroren.iphone.camera.ios.icamera.ui.screen.photoPreview

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.IntentSender
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepository
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepositoryImpl
import kotlinx.coroutines.launch

/**
 * ViewModel of PhotoPreviewFragment: the shown item and its place in the gallery list, newest first.
 */
class PhotoPreviewViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: PhotoRepository = PhotoRepositoryImpl.create(application)

    /**
     * Filled by setPhoto's coroutine. Until the load ends it is empty, so position is -1 and
     * neither direction is offered.
     */
    private val photos = mutableListOf<PhotoInfo>()

    /**
     * Null once nothing is left to show.
     */
    private val _photoInfo = MutableLiveData<PhotoInfo?>()

    /**
     * The system's consent for deleting media the app does not own (Android 10 and later).
     */
    private val _deleteRequest = MutableLiveData<IntentSender?>()

    fun photoInfo(): LiveData<PhotoInfo?> = _photoInfo

    fun deleteRequest(): LiveData<IntentSender?> = _deleteRequest

    fun setPhoto(photo: PhotoInfo) {
        _photoInfo.value = photo
        // The item is shown at once; the list loads after it on viewModelScope.
        viewModelScope.launch {
            val list = repository.getAllPhotos()
            photos.clear()
            photos += list
        }
    }

    /**
     * -1 when the shown item is not in the list, for example before the load ends or once the
     * value is null.
     */
    private val position: Int
        get() = photos.indexOf(_photoInfo.value)

    /**
     * True only for positions 0 to lastIndex - 1: with 5 items, 0 to 3 have a next item and 4 does
     * not.
     */
    fun hasNext(): Boolean = position in 0 until photos.lastIndex

    fun hasPrevious(): Boolean = position > 0

    /**
     * Call only after hasNext returns true, or the index runs past the list.
     */
    fun moveToNext() {
        _photoInfo.value = photos[position + 1]
    }

    /**
     * Call only after hasPrevious returns true, or the index becomes -1.
     */
    fun moveToPrevious() {
        _photoInfo.value = photos[position - 1]
    }

    /**
     * Shows the item that followed the deleted one, or the one before it when the last was deleted.
     */
    suspend fun deleteCurrentPhoto() {
        val photo = _photoInfo.value ?: return
        try {
            repository.deletePhoto(photo)
        } catch (e: RecoverableSecurityException) {
            _deleteRequest.value = e.userAction.actionIntent.intentSender
            return
        }
        // With [a, b, c], deleting b shows c (now at index 1), deleting c shows b, and deleting
        // the only item leaves null.
        val index = photos.indexOf(photo)
        photos.remove(photo)
        _photoInfo.value = photos.getOrNull(index) ?: photos.lastOrNull()
    }

    /**
     * The user consented, so the delete is tried again.
     */
    suspend fun handleDeleteResult() {
        // Cleared first so the old sender is not acted on twice; a new
        // RecoverableSecurityException sets it again.
        _deleteRequest.value = null
        deleteCurrentPhoto()
    }
}
