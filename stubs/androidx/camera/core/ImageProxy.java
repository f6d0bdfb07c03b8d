// Stand-in for CameraX 1.0's ImageProxy: one frame handed to an analyzer.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Image getImage();
}
