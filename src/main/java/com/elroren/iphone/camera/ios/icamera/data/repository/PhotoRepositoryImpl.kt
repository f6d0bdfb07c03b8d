package com.elroren.iphone.camera.ios.icamera.data.repository

import android.content.Context
import com.elroren.iphone.camera.ios.icamera.data.datasource.PhotoDataSource
import com.elroren.iphone.camera.ios.icamera.data.datasource.PhotoDataSourceImpl
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PhotoRepositoryImpl] interacts with available [PhotoDataSource] sources
 * and provides access to the underlying model.
 */
class PhotoRepositoryImpl private constructor(private val dataSource: PhotoDataSource) :
    PhotoRepository {

    /**
     * Gives null when the data source returns no photos.
     */
    override suspend fun getLatestPhoto(): PhotoInfo? = dataSource.getPhotos(1).firstOrNull()

    override suspend fun getAllPhotos(): List<PhotoInfo> = withContext(Dispatchers.IO) {
        dataSource.getPhotos()
    }

    override suspend fun deletePhoto(photo: PhotoInfo) {
        // The data source reports success as a Boolean, but that result is dropped here, so
        // callers cannot tell a failed delete.
        dataSource.deletePhoto(photo)
    }

    companion object {
        /**
         * The only way to build this class, since the constructor is private.
         */
        fun create(context: Context): PhotoRepository {
            return PhotoRepositoryImpl(PhotoDataSourceImpl(context))
        }
    }

}
