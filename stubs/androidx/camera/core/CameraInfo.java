// Stand-in for CameraX 1.0's CameraInfo: what a bound camera has.
package androidx.camera.core;

public interface CameraInfo {
    boolean hasFlashUnit();
}
