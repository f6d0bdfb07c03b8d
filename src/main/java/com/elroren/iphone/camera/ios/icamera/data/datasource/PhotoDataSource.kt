package com.elroren.iphone.camera.ios.icamera.data.datasource

import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

/**
 * [PhotoDataSource] is a data source abstraction that allows querying photos and performing
 * basic read and write operations on them.
 */
interface PhotoDataSource {
    /**
     * Loads all known photos.
     */
    suspend fun getPhotos(limit: Int = Int.MAX_VALUE): List<PhotoInfo>

    /**
     * Deletes a photo given its [PhotoInfo] reference.
     */
    suspend fun deletePhoto(photo: PhotoInfo): Boolean
}
