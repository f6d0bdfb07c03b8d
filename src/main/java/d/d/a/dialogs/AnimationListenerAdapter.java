/*
 * No-op Animation.AnimationListener, so subclasses override only the callbacks they need, as
 * RatingStars does.
 */
package d.d.a.dialogs;

import android.view.animation.Animation;

public class AnimationListenerAdapter implements Animation.AnimationListener {

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
