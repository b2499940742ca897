/*
 * Holds final references to the camera-setup screen's views: a ConstraintLayout container, the
 * filter, gender and region controls, and a Lottie swipe animation with its text view. A subclass
 * supplies them once through the constructor, and callers use the public fields directly.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentVideoChatCameraSetupBinding extends ViewDataBinding {
  public final ConstraintLayout enabledContainer;

  public final ImageView filterButton;

  public final TextView genderButton;

  public final TextView regionButton;

  public final LottieAnimationView swipeAnimationView;

  public final TextView swipeToStartTextView;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * them by name. Each one is stored unchanged.
   */
  protected FragmentVideoChatCameraSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout enabledContainer, ImageView filterButton,
      TextView genderButton, TextView regionButton, LottieAnimationView swipeAnimationView,
      TextView swipeToStartTextView) {
    // The root view and the observable-field count go to the base class before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.enabledContainer = enabledContainer;
    this.filterButton = filterButton;
    this.genderButton = genderButton;
    this.regionButton = regionButton;
    this.swipeAnimationView = swipeAnimationView;
    this.swipeToStartTextView = swipeToStartTextView;
  }
}
