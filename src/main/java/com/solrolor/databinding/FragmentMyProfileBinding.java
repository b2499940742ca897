/*
 * Holds typed, final references to the views of a profile screen layout, so callers reach each
 * widget through a field instead of looking it up by id. The class only stores what its protected
 * constructor is handed. A subclass finds the views in the inflated tree, casts them and passes
 * them in. The base ViewDataBinding keeps the binding component, the root view and the count of
 * observed fields. After construction each field names one fixed view for the binding's lifetime,
 * and nothing here reads or changes view state.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.views.AnimatedRippleButton;
import com.solrolor.views.MyRankLayout;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;
import com.solrolor.views.TitledTextView;

/**
 * Abstract, so only a subclass that knows how to locate each view can build it;
 * FragmentMyProfileBindingImpl does this from a flat array filled by one walk of the view tree.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  /**
   * Public and final, so callers read the view directly and the field cannot be pointed at another
   * view after the constructor sets it.
   */
  @NonNull
  public final TitledTextView appVersionTitledText;

  @NonNull
  public final Switch becomePremiumSwitch;

  /**
   * The four chat text views are separate fields, so showing one state means the holder toggles
   * each of them itself; this class keeps nothing that ties them together.
   */
  @NonNull
  public final MyTextView chatNotResponsiveTextView;

  @NonNull
  public final MyTextView chatResponsiveNotReadyTextView;

  @NonNull
  public final MyTextView chatResponsiveSecondaryTextView;

  @NonNull
  public final MyTextView chatResponsiveTextView;

  @NonNull
  public final RippleButton connectToInstagramButton;

  @NonNull
  public final MyTextView connectToInstagramTextView;

  /**
   * Declared as LinearLayout, so the element at this id in the layout must stay a LinearLayout, or
   * the cast in FragmentMyProfileBindingImpl throws ClassCastException when the binding is built.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitledTextView customLocationTitledText;

  /**
   * No view's visibility is set in this class, this container included; any showing or hiding is
   * done by the code that holds the binding.
   */
  @NonNull
  public final LinearLayout developerOptionsContainer;

  @NonNull
  public final TitledTextView deviceTokenTitledTextView;

  @NonNull
  public final FrameLayout editMyPhotosContainer;

  @NonNull
  public final FrameLayout editMyProfileContainer;

  @NonNull
  public final TitledTextView emailTitledTextView;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final ImageView facebookVerifiedImageView;

  @NonNull
  public final MyTextView facebookVerifiedTextView;

  @NonNull
  public final TitledTextView firebaseInstanceIdTitledTextView;

  @NonNull
  public final LinearLayout instagramLayout;

  @NonNull
  public final InstagramPhotosLayout instagramPhotosLayout;

  @NonNull
  public final RippleButton moreAboutMyselfButton;

  @NonNull
  public final LinearLayout moreAboutMyselfLayout;

  @NonNull
  public final MyTextView moreAboutMyselfTextView;

  @NonNull
  public final MyRankLayout myRankLayout;

  @NonNull
  public final RippleButton previewButton;

  @NonNull
  public final AnimatedRippleButton profileCompletionButton;

  @NonNull
  public final TitledTextView remoteConfigsTitledText;

  @NonNull
  public final LinearLayout responsiveLayout;

  /**
   * FragmentMyProfileBindingImpl fills this from slot 1 of its view array, not slot 0, so this
   * scroll view is not the layout's root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the ripple layout from the material-ripple library rather than a platform view, so
   * the layout element at this id must be that class.
   */
  @NonNull
  public final MaterialRippleLayout subscriptionLayout;

  @NonNull
  public final MyTextView subscriptionPrimaryTextView;

  @NonNull
  public final MyTextView subscriptionSecondaryTextView;

  @NonNull
  public final TitledTextView userIdTitledTextView;

  /**
   * Takes the three values the base class needs, then one view per field. Arguments are matched by
   * position only, so swapping two of the same type, such as two MyTextView parameters, compiles
   * but wires the wrong views.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitledTextView appVersionTitledText, Switch becomePremiumSwitch,
      MyTextView chatNotResponsiveTextView, MyTextView chatResponsiveNotReadyTextView,
      MyTextView chatResponsiveSecondaryTextView, MyTextView chatResponsiveTextView,
      RippleButton connectToInstagramButton, MyTextView connectToInstagramTextView,
      LinearLayout container, TitledTextView customLocationTitledText,
      LinearLayout developerOptionsContainer, TitledTextView deviceTokenTitledTextView,
      FrameLayout editMyPhotosContainer, FrameLayout editMyProfileContainer,
      TitledTextView emailTitledTextView, LinearLayout facebookLayout,
      ImageView facebookVerifiedImageView, MyTextView facebookVerifiedTextView,
      TitledTextView firebaseInstanceIdTitledTextView, LinearLayout instagramLayout,
      InstagramPhotosLayout instagramPhotosLayout, RippleButton moreAboutMyselfButton,
      LinearLayout moreAboutMyselfLayout, MyTextView moreAboutMyselfTextView,
      MyRankLayout myRankLayout, RippleButton previewButton,
      AnimatedRippleButton profileCompletionButton, TitledTextView remoteConfigsTitledText,
      LinearLayout responsiveLayout, NestedScrollView scrollView,
      MaterialRippleLayout subscriptionLayout, MyTextView subscriptionPrimaryTextView,
      MyTextView subscriptionSecondaryTextView, TitledTextView userIdTitledTextView) {
    // The base class is set up first. _localFieldCount tells it how many observable fields to
    // track, and FragmentMyProfileBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the caller's reference as given. No null check is made, so the
    // @NonNull promise rests on the caller passing a view for every parameter.
    this.appVersionTitledText = appVersionTitledText;
    this.becomePremiumSwitch = becomePremiumSwitch;
    this.chatNotResponsiveTextView = chatNotResponsiveTextView;
    this.chatResponsiveNotReadyTextView = chatResponsiveNotReadyTextView;
    this.chatResponsiveSecondaryTextView = chatResponsiveSecondaryTextView;
    this.chatResponsiveTextView = chatResponsiveTextView;
    this.connectToInstagramButton = connectToInstagramButton;
    this.connectToInstagramTextView = connectToInstagramTextView;
    this.container = container;
    this.customLocationTitledText = customLocationTitledText;
    this.developerOptionsContainer = developerOptionsContainer;
    this.deviceTokenTitledTextView = deviceTokenTitledTextView;
    this.editMyPhotosContainer = editMyPhotosContainer;
    this.editMyProfileContainer = editMyProfileContainer;
    this.emailTitledTextView = emailTitledTextView;
    this.facebookLayout = facebookLayout;
    this.facebookVerifiedImageView = facebookVerifiedImageView;
    this.facebookVerifiedTextView = facebookVerifiedTextView;
    this.firebaseInstanceIdTitledTextView = firebaseInstanceIdTitledTextView;
    this.instagramLayout = instagramLayout;
    this.instagramPhotosLayout = instagramPhotosLayout;
    this.moreAboutMyselfButton = moreAboutMyselfButton;
    this.moreAboutMyselfLayout = moreAboutMyselfLayout;
    this.moreAboutMyselfTextView = moreAboutMyselfTextView;
    this.myRankLayout = myRankLayout;
    this.previewButton = previewButton;
    this.profileCompletionButton = profileCompletionButton;
    this.remoteConfigsTitledText = remoteConfigsTitledText;
    this.responsiveLayout = responsiveLayout;
    this.scrollView = scrollView;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionPrimaryTextView = subscriptionPrimaryTextView;
    this.subscriptionSecondaryTextView = subscriptionSecondaryTextView;
    this.userIdTitledTextView = userIdTitledTextView;
  }
}
