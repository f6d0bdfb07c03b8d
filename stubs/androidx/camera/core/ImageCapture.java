// Stand-in for CameraX 1.0's ImageCapture: bound with the others; the app takes its pictures from the preview.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final class Builder {
        /** The stand-in takes no pictures itself, so the flash mode has nothing to act on. */
        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
