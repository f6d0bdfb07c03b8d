// Stand-in for CameraX 1.0's ProcessCameraProvider: binds use cases to the stand-in camera
// (androidx.camera.core.StandInCamera) for a lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<StandInCamera> cameras = new ArrayList<>();

    /** The stand-in camera needs no start-up, so the future is already done. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /** The stand-in camera has both lenses a selector names. */
    public boolean hasCamera(CameraSelector selector) throws CameraInfoUnavailableException {
        return true;
    }

    /**
     * Each call builds a new camera, with no main-thread check and no check that a use case is
     * already bound. CameraX checks the thread and throws IllegalStateException for a use case
     * bound to a different lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        StandInCamera camera = new StandInCamera(owner, selector, useCases);
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (StandInCamera camera : cameras) camera.unbind();
        cameras.clear();
    }
}
