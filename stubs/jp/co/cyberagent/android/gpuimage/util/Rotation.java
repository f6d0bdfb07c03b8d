// Stand-in for GPUImage's Rotation: how far the image is turned clockwise before it is filtered.
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
