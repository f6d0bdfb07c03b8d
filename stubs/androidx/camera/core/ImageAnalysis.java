// Stand-in for CameraX 1.0's ImageAnalysis: hands the stand-in camera's frames to an analyzer, one at a time.
package androidx.camera.core;

import android.media.Image;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private volatile Analyzer analyzer;
    private volatile Executor executor;
    // Set while the analyzer holds a frame; frames that come meanwhile are dropped, so it always gets a recent one.
    private final AtomicBoolean busy = new AtomicBoolean();

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    void onFrame(StandInCamera.Frame frame) {
        Analyzer analyzer = this.analyzer;
        // As in CameraX, an analyzer that never closes its image gets no further frames.
        if (analyzer == null || !busy.compareAndSet(false, true)) return;
        Image image = frame.toImage();
        ImageProxy proxy = new ImageProxy() {
            @Override
            public void close() {
                image.close();
                busy.set(false);
            }

            @Override
            public Image getImage() {
                return image;
            }
        };
        executor.execute(() -> analyzer.analyze(proxy));
    }

    public static final class Builder {
        /** Keeping only the latest frame is the one strategy the stand-in has. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        /** The queue depth only matters to a blocking producer, which the stand-in does not have. */
        public Builder setImageQueueDepth(int depth) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
