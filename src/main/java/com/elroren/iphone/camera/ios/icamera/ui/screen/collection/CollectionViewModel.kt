/*
 * Holds the photo list for the collection screen. loadPhotos reads every photo from the repository
 * on a background coroutine and posts the result to a LiveData that starts as an empty list, so
 * observers see an empty list until the first load finishes.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepository
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel cho CollectionFragment, load danh sách ảnh từ repository.
 */
class CollectionViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: PhotoRepository = PhotoRepositoryImpl.create(application)
    private val _photos = MutableLiveData<List<PhotoInfo>>(emptyList())

    val photos: LiveData<List<PhotoInfo>>
        get() = _photos

    fun loadPhotos() {
        // The work runs on Dispatchers.Default, so the list is handed over with postValue rather
        // than set directly. The job belongs to viewModelScope and is cancelled when the ViewModel
        // is cleared. Each call starts a new load, and overlapping loads may post in either order.
        viewModelScope.launch(Dispatchers.Default) {
            val list = repository.getAllPhotos()
            _photos.postValue(list)
        }
    }
}
