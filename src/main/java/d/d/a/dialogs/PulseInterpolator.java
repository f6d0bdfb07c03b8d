/*
 * Rises linearly from 0 to 1 over the first half, then falls to -0.5 at t=1.
 */
package d.d.a.dialogs;

import android.view.animation.Interpolator;

public class PulseInterpolator implements Interpolator {

    public float getInterpolation(float t) {
        if (t < 0.5f) {
            return t / 0.5f;
        } else {
            // Example: t=0.75 gives 1 - 0.5 * 1.5 = 0.25.
            return 1 - (t - 0.5f) / 0.5f * 1.5f;
        }
    }
}
