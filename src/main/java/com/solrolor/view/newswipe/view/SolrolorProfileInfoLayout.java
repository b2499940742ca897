/*
 * SlideshowInfoView for profile info, with a white background and a neutral tint for primary text
 * and icons. A slideshowEnabled flag decides whether reset shows the foreground. Enabling it shows
 * the foreground right away, while disabling it leaves the current display unchanged.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solrolor.view.R;
import com.solrolor.views.SlideshowInfoView;

public class SolrolorProfileInfoLayout extends SlideshowInfoView {

  private boolean slideshowEnabled = false;

  public SolrolorProfileInfoLayout(Context context) {
    super(context);
    init();
  }

  public SolrolorProfileInfoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setPrimaryTextAndIconTintColor(ContextCompat.getColor(getContext(), R.color.neutral_7));
    setBackgroundColor(Color.WHITE);
  }

  protected void reset() {
    if (slideshowEnabled) {
      showForeground();
    }
  }

  public void setSlideshowEnabled(boolean slideshowEnabled) {
    this.slideshowEnabled = slideshowEnabled;
    if (slideshowEnabled) {
      showForeground();
    }
  }

  /**
   * Hides the voice tagline view through the inherited binding.
   */
  public void hideVoiceTagline() {
    getBinding().newVoiceTaglineView.setVisibility(View.GONE);
  }

}
