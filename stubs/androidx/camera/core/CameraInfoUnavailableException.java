// Stand-in for CameraX 1.0's CameraInfoUnavailableException.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
}
