// Stand-in for CameraX 1.0's UseCase: what a binding feeds with the frames of the stand-in camera.
package androidx.camera.core;

public abstract class UseCase {
    /** Called on the main thread with each frame while the camera runs. */
    void onFrame(StandInCamera.Frame frame) {
    }

    /** Called when the use case is unbound from its camera. */
    void onDetached() {
    }
}
