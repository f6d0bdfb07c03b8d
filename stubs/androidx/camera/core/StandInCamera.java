// Stand-in for the camera device CameraX drives: a front and a back lens that film one still picture, the image file
// named by the system property "standin.camera.picture" (else a generated picture of four coloured quarters), and,
// while bound to a started lifecycle, deliver it 15 times a second as YUV_420_888 frames to the bound use cases.
// Like a phone's sensors, the back lens delivers the picture turned a quarter left (sensor orientation 90) and the
// front lens turned a quarter right (270); only the back lens has a flash unit, whose torch lights the picture.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandInCamera implements Camera, CameraControl, CameraInfo, LifecycleEventObserver {
    public static final String PICTURE_PROPERTY = "standin.camera.picture";
    private static final long FRAME_INTERVAL_MS = 1000 / 15;

    private final LifecycleOwner owner;
    private final int lensFacing;
    private final List<UseCase> useCases;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] picture;
    private final int pictureWidth;
    private final int pictureHeight;
    private boolean torch;
    private float zoom = 1f;
    // I420 bytes (Y, then U, then V) of the frame the lens sees now; rebuilt when the torch or the zoom changes
    private byte[] frameData;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Frame frame = new Frame(frameData, pictureHeight, pictureWidth, SystemClock.uptimeMillis() * 1_000_000L);
            for (UseCase useCase : useCases) useCase.onFrame(frame);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public StandInCamera(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        this.owner = owner;
        this.lensFacing = selector.lensFacing;
        this.useCases = Arrays.asList(useCases);
        String path = System.getProperty(PICTURE_PROPERTY);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            // 4:2:0 frames need even sides
            pictureWidth = bitmap.getWidth() & ~1;
            pictureHeight = bitmap.getHeight() & ~1;
            picture = new int[pictureWidth * pictureHeight];
            bitmap.getPixels(picture, 0, pictureWidth, 0, 0, pictureWidth, pictureHeight);
        } else {
            pictureWidth = 480;
            pictureHeight = 640;
            picture = new int[pictureWidth * pictureHeight];
            int[] quarters = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
            for (int y = 0; y < pictureHeight; y++) {
                for (int x = 0; x < pictureWidth; x++) {
                    picture[y * pictureWidth + x] = quarters[(y * 2 / pictureHeight) * 2 + x * 2 / pictureWidth];
                }
            }
        }
        buildFrame();
        owner.getLifecycle().addObserver(this);
    }

    /** Stops the frames and detaches the use cases. */
    public void unbind() {
        handler.removeCallbacks(tick);
        running = false;
        owner.getLifecycle().removeObserver(this);
        for (UseCase useCase : useCases) useCase.onDetached();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
            return;
        }
        boolean started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (started && !running) handler.post(tick);
        if (!started) handler.removeCallbacks(tick);
        running = started;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public void enableTorch(boolean torch) {
        // Without a flash unit the torch silently stays off here. CameraX instead fails the
        // returned future with IllegalStateException.
        this.torch = torch && hasFlashUnit();
        buildFrame();
    }

    /** The lens zooms from 1x: the frame shows the middle 1/ratio of the picture. */
    @Override
    public void setZoomRatio(float ratio) {
        // Ratios below 1 are raised to 1, and there is no upper limit. CameraX instead fails the
        // returned future with IllegalArgumentException for a ratio out of range.
        zoom = Math.max(1f, ratio);
        buildFrame();
    }

    private void buildFrame() {
        // The sensor lies across the picture, so the frame is as wide as the picture is high.
        int width = pictureHeight;
        int height = pictureWidth;
        byte[] data = new byte[width * height * 3 / 2];
        int uOffset = width * height;
        int vOffset = uOffset + width * height / 4;
        boolean back = lensFacing == CameraSelector.LENS_FACING_BACK;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = back ? pictureWidth - 1 - y : y;
                int py = back ? x : pictureHeight - 1 - x;
                px = (int) (pictureWidth / 2f + (px - pictureWidth / 2f) / zoom);
                py = (int) (pictureHeight / 2f + (py - pictureHeight / 2f) / zoom);
                int color = picture[py * pictureWidth + px];
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                if (torch) {
                    r += (255 - r) / 4;
                    g += (255 - g) / 4;
                    b += (255 - b) / 4;
                }
                // full-range BT.601, as camera YUV is
                data[y * width + x] = (byte) clamp(0.299f * r + 0.587f * g + 0.114f * b);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int i = (y / 2) * (width / 2) + x / 2;
                    data[uOffset + i] = (byte) clamp(-0.169f * r - 0.331f * g + 0.5f * b + 128);
                    data[vOffset + i] = (byte) clamp(0.5f * r - 0.419f * g - 0.081f * b + 128);
                }
            }
        }
        frameData = data;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /** One frame as the lens delivers it. */
    static final class Frame {
        final byte[] data;
        final int width;
        final int height;
        final long timestamp;

        Frame(byte[] data, int width, int height, long timestamp) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
        }

        Image toImage() {
            return new FrameImage(this);
        }
    }

    /** A frame as a YUV_420_888 image with three packed planes over the frame's bytes. */
    private static final class FrameImage extends Image {
        private final Frame frame;
        private final Plane[] planes;

        FrameImage(Frame frame) {
            this.frame = frame;
            mIsImageValid = true;
            int ySize = frame.width * frame.height;
            planes = new Plane[]{
                    plane(0, ySize, frame.width),
                    plane(ySize, ySize / 4, frame.width / 2),
                    plane(ySize + ySize / 4, ySize / 4, frame.width / 2)};
        }

        private Plane plane(int offset, int length, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(frame.data, offset, length).slice().asReadOnlyBuffer();
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return frame.width;
        }

        @Override
        public int getHeight() {
            return frame.height;
        }

        @Override
        public long getTimestamp() {
            return frame.timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
