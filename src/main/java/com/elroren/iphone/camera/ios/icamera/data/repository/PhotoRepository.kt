package com.elroren.iphone.camera.ios.icamera.data.repository

import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

/**
 * [PhotoRepository] provides access to application media.
 */
interface PhotoRepository {
    /**
     * Loads all application photos.
     */
    suspend fun getAllPhotos(): List<PhotoInfo>

    /**
     * Loads the most recent photo, or null when there is none.
     */
    suspend fun getLatestPhoto(): PhotoInfo?

    /**
     * Deletes a photo.
     */
    suspend fun deletePhoto(photo: PhotoInfo)
}
