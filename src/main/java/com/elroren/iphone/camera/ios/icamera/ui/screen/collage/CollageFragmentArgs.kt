/*
 * Rebuilds the collage screen's required photos argument from a navigation Bundle and gives it
 * value equality. fromBundle reads a Parcelable array under the key "photos" and casts each
 * element to PhotoInfo. It throws IllegalArgumentException when the key is absent or its value is
 * null. equals, hashCode and toString all work on the array's contents.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

class CollageFragmentArgs(val photos: Array<PhotoInfo>) : NavArgs {
    companion object {
        @Suppress("unchecked_cast", "deprecation", "ArrayReturnType")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollageFragmentArgs {
            // The class loader is set before reading, so the Parcelable elements can be
            // unparcelled as PhotoInfo.
            bundle.classLoader = CollageFragmentArgs::class.java.classLoader
            val __photos : Array<PhotoInfo>?
            if (bundle.containsKey("photos")) {
                val __array = bundle.getParcelableArray("photos")
                __photos = if (__array != null) {
                    // Each element is cast one by one, and an element of another type throws
                    // ClassCastException. An empty array is accepted as a valid, empty argument.
                    Array<PhotoInfo>(__array.size) {__array[it] as PhotoInfo}
                } else {
                    null
                }
                if (__photos == null) {
                    throw IllegalArgumentException("Argument \"photos\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photos\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CollageFragmentArgs(__photos)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CollageFragmentArgs

        // Arrays compare by content, as hashCode does.
        if (!photos.contentEquals(other.photos)) return false

        return true
    }

    override fun hashCode(): Int {
        return photos.contentHashCode()
    }

    override fun toString(): String {
        return "CollageFragmentArgs(photos=${photos.contentToString()})"
    }
}
