/*
 * Builds MediaStore content URIs for a known row id in the external image or video collection.
 */
package com.elroren.iphone.camera.ios.icamera.ui.media

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

object MediaUriHelper {
    /**
     * Appends the id as the last path segment, so id 42 gives the image collection URI ending in
     * /42.
     */
    fun imageUriForId(
        id: Long
    ): Uri {
        return ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
        )
    }

    fun videoUriForId(
        id: Long
    ): Uri {
        return ContentUris.withAppendedId(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            id
        )
    }
}
