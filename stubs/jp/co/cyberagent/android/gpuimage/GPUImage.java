// Stand-in for GPUImage's GPUImage, rendered on the CPU: an image, a filter and a rotation. The filtered image is the
// image, flipped and then turned clockwise, put through the filter pixel by pixel; a GPUImageView shows it on
// requestRender.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    GPUImageFilter filter = new GPUImageFilter();
    // the view that shows this image, if any
    GPUImageView view;
    private Bitmap image;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;

    /**
     * The context is unused; GPUImage throws here without OpenGL ES 2.0 support.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        // Unlike GPUImage, no render is requested; the image shows at the next one.
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public void requestRender() {
        if (view != null) view.scheduleRender();
    }

    public void deleteImage() {
        image = null;
    }

    /** The image as it looks through the rotation and the filter, or null when there is no image. */
    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) return null;
        int width = image.getWidth();
        int height = image.getHeight();
        int[] source = new int[width * height];
        image.getPixels(source, 0, width, 0, 0, width, height);
        int turns = rotation.ordinal();
        int outWidth = turns % 2 == 0 ? width : height;
        int outHeight = turns % 2 == 0 ? height : width;
        int[] pixels = new int[outWidth * outHeight];
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                int sx;
                int sy;
                switch (turns) {
                    case 0: sx = x; sy = y; break;
                    case 1: sx = y; sy = height - 1 - x; break;
                    case 2: sx = width - 1 - x; sy = height - 1 - y; break;
                    default: sx = width - 1 - y; sy = x; break;
                }
                if (flipHorizontal) sx = width - 1 - sx;
                if (flipVertical) sy = height - 1 - sy;
                pixels[y * outWidth + x] = source[sy * width + sx];
            }
        }
        filter.filterPixels(pixels, outWidth, outHeight);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, outWidth, 0, 0, outWidth, outHeight);
        return result;
    }
}
