// Stand-in for GPUImage's GPUImageTwoInputFilter, rendered on the CPU: a filter that reads a second image as well.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public abstract class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        // No recycled check here; GPUImage ignores a recycled bitmap.
        this.bitmap = bitmap;
    }

    /** Without a second image the pixels stay as they are. */
    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        if (bitmap == null) return;
        int secondWidth = bitmap.getWidth();
        int secondHeight = bitmap.getHeight();
        int[] second = new int[secondWidth * secondHeight];
        bitmap.getPixels(second, 0, secondWidth, 0, 0, secondWidth, secondHeight);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                pixels[i] = filterPixel(pixels[i], (x + 0.5f) / width, (y + 0.5f) / height,
                        second, secondWidth, secondHeight);
            }
        }
    }

    /**
     * One pixel; x and y are its place in the image from 0 to 1, as a texture coordinate, and second holds the
     * second image's pixels.
     */
    abstract int filterPixel(int color, float x, float y, int[] second, int secondWidth, int secondHeight);
}
