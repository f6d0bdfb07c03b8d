// Stand-in for GPUImage's GPUImageView, rendered on the CPU: a FrameLayout whose child ImageView shows its GPUImage's
// filtered image, here the latest NV21 preview frame; it keeps a set width/height ratio, captures what it shows and
// saves that into MediaStore's pictures.
package jp.co.cyberagent.android.gpuimage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends FrameLayout {
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private final GPUImage gpuImage;
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean renderPosted = new AtomicBoolean();
    private GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    private float ratio;
    // 0 renders only on requestRender; RENDERMODE_CONTINUOUSLY renders each preview frame as well
    private int renderMode;
    // the preview frame not yet rendered, as NV21 bytes, and its size
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private Bitmap rendered;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        gpuImage.view = this;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public GPUImageFilter getFilter() {
        return gpuImage.filter;
    }

    /** May be called from any thread; the frame is rendered on the main thread. */
    public void updatePreviewFrame(byte[] data, int width, int height) {
        synchronized (this) {
            frame = data;
            frameWidth = width;
            frameHeight = height;
        }
        if (renderMode == RENDERMODE_CONTINUOUSLY) requestRender();
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /** Width / height the view keeps inside the room it is given; 0 fills the room. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        this.scaleType = scaleType;
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public void requestRender() {
        gpuImage.requestRender();
    }

    void scheduleRender() {
        if (renderPosted.compareAndSet(false, true)) handler.post(this::render);
    }

    /**
     * Renders on the main thread; GPUImageView draws on its GL thread.
     */
    private void render() {
        renderPosted.set(false);
        byte[] data;
        int width;
        int height;
        synchronized (this) {
            data = frame;
            width = frameWidth;
            height = frameHeight;
            frame = null;
        }
        if (data != null) gpuImage.setImage(nv21ToBitmap(data, width, height));
        rendered = gpuImage.getBitmapWithFilterApplied();
        imageView.setImageBitmap(rendered);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width / ratio < height) height = Math.round(width / ratio);
            else width = Math.round(height * ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * What the view shows, at its size: the rendered image cropped or fitted as the scale type says. Before the view
     * is laid out, the rendered image itself (null before the first render).
     */
    public Bitmap capture() {
        Bitmap image = rendered;
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return image;
        int[] pixels = new int[width * height];
        if (image != null) {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            int[] source = new int[imageWidth * imageHeight];
            image.getPixels(source, 0, imageWidth, 0, 0, imageWidth, imageHeight);
            float scaleX = (float) width / imageWidth;
            float scaleY = (float) height / imageHeight;
            float scale = scaleType == GPUImage.ScaleType.CENTER_CROP
                    ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            for (int y = 0; y < height; y++) {
                int sy = (int) Math.floor((y + 0.5f - height / 2f) / scale + imageHeight / 2f);
                if (sy < 0 || sy >= imageHeight) continue;
                for (int x = 0; x < width; x++) {
                    int sx = (int) Math.floor((x + 0.5f - width / 2f) / scale + imageWidth / 2f);
                    if (sx >= 0 && sx < imageWidth) pixels[y * width + x] = source[sy * imageWidth + sx];
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Saves what the view shows as a JPEG into MediaStore's images under Pictures/folder; the listener gets its uri
     * on the main thread.
     */
    public void saveToPictures(String folder, String fileName, OnPictureSavedListener listener) {
        // Saves on the calling thread; GPUImageView saves in a background task.
        Bitmap bitmap = capture();
        ContentResolver resolver = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        handler.post(() -> listener.onPictureSaved(uri));
    }

    private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        int[] pixels = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = data[y * width + x] & 0xff;
                int chroma = frameSize + (y >> 1) * width + (x & ~1);
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                // full-range BT.601, as camera YUV is
                pixels[y * width + x] = Color.rgb(clamp(luma + 1.402f * v),
                        clamp(luma - 0.344f * u - 0.714f * v), clamp(luma + 1.772f * u));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
