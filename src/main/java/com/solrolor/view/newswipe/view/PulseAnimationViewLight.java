/*
 * Plays the same looping pulse, but a bigPulse XML attribute chooses between a large and a normal
 * pulse layout before anything is inflated. One Animation is loaded and restarted from
 * onAnimationEnd while the repeat flag is set. startAnimation shows the view and sets the flag;
 * stopAnimation hides the view and clears it, so the loop ends after the current cycle.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.solrolor.view.newswipe.R;

public class PulseAnimationViewLight extends RelativeLayout {

  private View pulse;
  private Animation animation;
  private boolean shouldRepeatAnimation;
  /**
   * Stays false when the view is built from code or the attribute is absent, which selects the
   * normal layout.
   */
  private boolean bigPulse = false;

  public PulseAnimationViewLight(Context context) {
    super(context);
    init(null, 0);
  }

  public PulseAnimationViewLight(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  /**
   * Both constructors pass defStyle 0. The attribute has to be read before inflation because it
   * decides which layout is inflated.
   */
  private void init(AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      final TypedArray a = getContext().obtainStyledAttributes(
          attrs, R.styleable.PulseAnimationViewLight, defStyle, 0);

      bigPulse = a.getBoolean(
          R.styleable.PulseAnimationViewLight_bigPulse,
          false);
    }

    LayoutInflater.from(getContext()).inflate(bigPulse ? R.layout.layout_anim_pulse_big : R.layout.layout_anim_pulse, this);

    pulse = findViewById(R.id.img_pulse);

    animation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Restarts the same Animation to continue the loop; after stopAnimation clears the flag,
        // no further cycle begins.
        if (shouldRepeatAnimation) {
          pulse.startAnimation(animation);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  public void startAnimation() {
    setVisibility(VISIBLE);
    pulse.startAnimation(animation);
    shouldRepeatAnimation = true;
  }

  /**
   * Before any startAnimation this only hides the view.
   */
  public void stopAnimation() {
    setVisibility(INVISIBLE);
    shouldRepeatAnimation = false;
  }
}
