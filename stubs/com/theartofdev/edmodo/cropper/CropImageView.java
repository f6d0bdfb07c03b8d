// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper, not served here).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap with its crop frame: the largest centred rectangle of the set aspect ratio, or
 * the whole image when the ratio is free. getCroppedImageAsync reports that part to the listener.
 */
public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    /** Sets the ratio and makes it fixed. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Crops now and delivers the result on the main thread after this call returns. */
    public void getCroppedImageAsync() {
        if (bitmap == null) {
            return;
        }
        // The crop runs at once on the calling thread, while the library crops in a background
        // task; only the delivery to the listener is posted.
        Rect rect = cropRect();
        CropResult result = new CropResult(
                Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()));
        post(() -> {
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, result);
            }
        });
    }

    /**
     * The frame is fixed at the centre and, unlike the library's, cannot be dragged or resized by
     * touch. For example, a 400x300 bitmap at ratio 1:1 gives 300x300 starting at left 50, top 0.
     */
    private Rect cropRect() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixedAspectRatio) {
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                width = (int) ((long) height * aspectRatioX / aspectRatioY);
            } else {
                height = (int) ((long) width * aspectRatioY / aspectRatioX);
            }
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap != null) {
            RectF frame = new RectF(cropRect());
            imageView.getImageMatrix().mapRect(frame);
            frame.offset(imageView.getLeft() + imageView.getPaddingLeft(),
                    imageView.getTop() + imageView.getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }

    /** Told when a crop requested by getCroppedImageAsync is done. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The cropped bitmap. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
