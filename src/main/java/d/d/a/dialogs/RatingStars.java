/*
 * Turns the children of a ViewGroup tagged "rate" into a clickable row of stars. The constructor
 * numbers each star, sets its icon and schedules a staggered pulse. A click marks that star and
 * every earlier one as selected and reports a 1-based rating to the listener.
 */
package d.d.a.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.common.core.StarIcons;

import java.util.ArrayList;
import java.util.List;

public class RatingStars implements View.OnClickListener {

    private final List<View> stars;
    /**
     * May stay null; clicks still update the selection.
     */
    private OnRatingListener listener;
    private int selectedIndex = -1;

    public RatingStars(ViewGroup rateView, boolean lightTheme) {
        stars = new ArrayList<>(5);
        int delay = 0;
        for (int i = 0; i < rateView.getChildCount(); i++) {
            final View child = rateView.getChildAt(i);

            if ("rate".equals(child.getTag())) {
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(lightTheme ? StarIcons.light : StarIcons.dark);
                }
                // The view id becomes the star's 0-based index, which onClick reads back; untagged
                // children are skipped and take no index.
                child.setId(stars.size());
                child.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                child.setSelected(false);

                child.setOnClickListener(this);
                stars.add(child);

                // Each pulse lasts 500 ms and starts 100 ms after the previous one: 0, 100, 200,
                // 300 and 400 ms for five stars.
                animateDelayed(child, 500, delay);

                delay += 100;
            }
        }
    }

    private void animateStar(int duration, final View star) {

        // Scales about the centre. With PulseInterpolator the scale goes from 1 to 1.5 at mid-time
        // and down to 0.75 at the end, then the view returns to normal size.
        final ScaleAnimation anim = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new PulseInterpolator());
        anim.setDuration(duration);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The star counts as selected only while its pulse runs.
                star.setSelected(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                star.setSelected(false);
            }
        });

        star.startAnimation(anim);
    }

    private void animateDelayed(final View v, final int duration, int delay) {

        v.postDelayed(() -> animateStar(duration, v), delay);
    }

    public void setListener(OnRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Example: tapping the third star (id 2) selects ids 0, 1 and 2 and reports 3.
        final int id = v.getId();

        for (int i = 0; i < stars.size(); i++) {
            // Pulses are cleared before selection is set, so the selection set here is the state
            // each star is left in.
            stars.get(i).clearAnimation();
            stars.get(i).setSelected(i <= id);
        }
        if (listener != null) {
            listener.onRate(id + 1);
        }
        selectedIndex = id;
    }

    public interface OnRatingListener {

        void onRate(int star);
    }
}
