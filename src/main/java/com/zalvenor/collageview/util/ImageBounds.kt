package com.zalvenor.collageview.util

/**
 * Size and position of one image of a collage, in pixels of the collage view.
 */
class ImageBounds(var width: Float, var height: Float, var x: Float, var y: Float)
