// Stand-in for com.github.chrisbanes.photoview.OnSingleFlingListener (PhotoView, not served here).
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

/** Told of a fling on a PhotoView. */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
