package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import androidx.annotation.Keep

/**
 * Kept so the constant names survive shrinking.
 */
@Keep
enum class FilterType {
    ORIGINAL,FILTER,LIGHT,MIRROR
}
