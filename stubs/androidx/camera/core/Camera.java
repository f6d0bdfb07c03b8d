// Stand-in for CameraX 1.0's Camera: the camera a use-case binding runs on.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
