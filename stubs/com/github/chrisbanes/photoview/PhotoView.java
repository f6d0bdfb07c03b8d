// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView, not served here).
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that reports flings to its OnSingleFlingListener. */
public class PhotoView extends AppCompatImageView {
    private OnSingleFlingListener onSingleFlingListener;
    private final GestureDetector detector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return onSingleFlingListener != null
                            && onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
            });

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings are detected here; the library's PhotoView also zooms and pans on pinch,
        // drag and double tap, which this stub does not.
        boolean handled = detector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
