// Stand-in for CameraX 1.0's CameraControl: torch and zoom of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    /**
     * CameraX returns a ListenableFuture here, but this stub returns nothing.
     */
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
