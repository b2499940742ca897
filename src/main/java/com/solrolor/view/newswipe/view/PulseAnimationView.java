/*
 * Plays a pulse animation in a loop on one image inside an inflated layout. The listener restarts
 * the same Animation each time it ends while the repeat flag is set, so the loop comes from
 * onAnimationEnd and not from the animation's own repeat settings. stopAnimation hides the view
 * and clears the flag, so no new cycle starts after the current one ends.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.solrolor.view.newswipe.R;

public class PulseAnimationView extends RelativeLayout {

  private View pulse;
  private Animation animation;
  /**
   * Read by the end listener. startAnimation sets it and stopAnimation clears it.
   */
  private boolean shouldRepeatAnimation;

  public PulseAnimationView(Context context) {
    super(context);
    init();
  }

  public PulseAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Inflates the pulse layout into this view and loads a single Animation that every cycle reuses.
   */
  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_anim_pulse, this);
    pulse = findViewById(R.id.img_pulse);

    animation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Restarting here is what makes the loop; once the flag is cleared the chain stops at this
        // end.
        if (shouldRepeatAnimation) {
          pulse.startAnimation(animation);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  /**
   * Shows the view and starts the first cycle; the repeat flag then restarts it at each end until
   * stopAnimation().
   */
  public void startAnimation() {
    setVisibility(VISIBLE);
    pulse.startAnimation(animation);
    shouldRepeatAnimation = true;
  }

  /**
   * Calling this before startAnimation only hides the view.
   */
  public void stopAnimation() {
    setVisibility(INVISIBLE);
    shouldRepeatAnimation = false;
  }
}
