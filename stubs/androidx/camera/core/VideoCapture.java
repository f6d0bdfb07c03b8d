// Stand-in for CameraX 1.0's VideoCapture: records the stand-in camera's frames, unencoded, into a new MediaStore row.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Records raw I420 frames with no container and no audio; CameraX's VideoCapture encodes video and
 * audio into an MP4 file.
 */
public final class VideoCapture extends UseCase {
    // CameraX's code for a video file that cannot be opened or written
    private static final int ERROR_FILE_IO = 4;

    private OutputStream output;
    private Uri savedUri;
    private Executor executor;
    private OnVideoSavedCallback callback;

    /** Inserts the row, then writes each frame's YUV bytes into its file until stopRecording. */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        // Nothing checks for a recording already in progress, so a second call replaces the open
        // stream. CameraX reports ERROR_RECORDING_IN_PROGRESS to the callback instead.
        this.executor = executor;
        this.callback = callback;
        try {
            savedUri = options.contentResolver.insert(options.saveCollection, options.contentValues);
            output = options.contentResolver.openOutputStream(savedUri);
        } catch (Exception e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, "Cannot open the video file", e));
        }
    }

    public void stopRecording() {
        if (output != null) finish(null);
    }

    @Override
    void onFrame(StandInCamera.Frame frame) {
        if (output == null) return;
        try {
            output.write(frame.data);
        } catch (IOException e) {
            finish(e);
        }
    }

    @Override
    void onDetached() {
        stopRecording();
    }

    private void finish(Exception error) {
        try {
            output.close();
        } catch (IOException e) {
            if (error == null) error = e;
        }
        output = null;
        Exception failure = error;
        Uri uri = savedUri;
        OnVideoSavedCallback callback = this.callback;
        executor.execute(() -> {
            if (failure == null) callback.onVideoSaved(new OutputFileResults(uri));
            else callback.onError(ERROR_FILE_IO, String.valueOf(failure.getMessage()), failure);
        });
    }

    public static final class Builder {
        public VideoCapture build() {
            return new VideoCapture();
        }
    }

    public static final class OutputFileOptions {
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        private OutputFileOptions(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
