package com.zalvenor.collageview.views

/**
 * The part of an image's border that a drag started on.
 */
enum class Edge {
    /**
     * Clockwise from the top-left corner; edgeAt picks one, or none for the middle.
     */
    TOP_LEFT_CORNER, TOP_SIDE, TOP_RIGHT_CORNER, RIGHT_SIDE,
    BOTTOM_RIGHT_CORNER, BOTTOM_SIDE, BOTTOM_LEFT_CORNER, LEFT_SIDE
}
