/*
 * Subclasses FileProvider unchanged, so all content URI handling comes from the library class.
 */
package com.elroren.iphone.camera.ios.icamera.provider

import androidx.core.content.FileProvider

class ImageProvider : FileProvider()
