/*
 * Holds a media-store id and media type, derives a content URI from them, and can be passed
 * between components as a Parcelable. writeToParcel writes the id and then the type, and
 * ParcelCreator reads them back in that order, so the two must change together. Equality and
 * hashing use both fields.
 */
package com.elroren.iphone.camera.ios.icamera.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import com.elroren.iphone.camera.ios.icamera.ui.media.MediaUriHelper

/**
 * [PhotoInfo] is a lightweight reference to a photo's internal application identifier.
 */
class PhotoInfo  constructor(
    /**
     * The photo's unique identifier.
     */
    val id: Long,
    private val mediaType: Int
) : Parcelable {

    /**
     * The photo's internal URI.
     */
    val uri: Uri by lazy {
        // Computed once on first access and cached for the life of the object.
        if (isVideo) MediaUriHelper.videoUriForId(id) else MediaUriHelper.imageUriForId(id)
    }

    val isVideo: Boolean
        get() {
            // Any type other than video, including unknown values, gets an image URI.
            return mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        }

    companion object {
        object ParcelCreator : Parcelable.Creator<PhotoInfo> {
            override fun createFromParcel(parcel: Parcel): PhotoInfo {
                // Read order must match writeToParcel: the Long first, then the Int.
                return PhotoInfo(parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<PhotoInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = ParcelCreator
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(mediaType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoInfo) return false

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For id 5 and mediaType 3: 5.hashCode() is 5, then 31 * 5 + 3 gives 158.
        result = 31 * result + mediaType
        return result
    }

    override fun toString(): String {
        return "PhotoInfo(id=$id, mediaType=$mediaType)"
    }

}
