/*
 * Abstract data-binding base for the popup_just_match_v2 layout that holds fourteen view
 * references. Each is assigned once in the constructor from arguments that a subclass such as
 * PopupJustMatchV2BindingImpl supplies. The static inflate methods hand inflation and view mapping
 * to ViewDataBinding.inflateInternal and return the result typed as this class. No views are read
 * or changed here; the fields only give callers typed access to the popup's avatars, animations,
 * texts and buttons.
 */
package com.solrolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class PopupJustMatchV2Binding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarFriend;

  @NonNull
  public final FrameLayout avatarFriendLayout;

  @NonNull
  public final LoadingImageView avatarSelf;

  @NonNull
  public final FrameLayout avatarSelfLayout;

  @NonNull
  public final RelativeLayout avatarsLayout;

  @NonNull
  public final LoadingImageView backgroundLoadingImageView;

  @NonNull
  public final FrameLayout bottomActionLayout;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LottieAnimationView leftLottieAnimationView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LottieAnimationView rightLottieAnimationView;

  @NonNull
  public final RippleButton sendMessageButton;

  @NonNull
  public final MyTextView textDesc;

  @NonNull
  public final MyTextView textViewMatch;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   * PopupJustMatchV2BindingImpl passes 0 for the count, matching its onFieldChange, which handles
   * no fields.
   */
  protected PopupJustMatchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarFriend, FrameLayout avatarFriendLayout, LoadingImageView avatarSelf,
      FrameLayout avatarSelfLayout, RelativeLayout avatarsLayout,
      LoadingImageView backgroundLoadingImageView, FrameLayout bottomActionLayout,
      ImageView btnCancel, LottieAnimationView leftLottieAnimationView, FrameLayout mainLayout,
      LottieAnimationView rightLottieAnimationView, RippleButton sendMessageButton,
      MyTextView textDesc, MyTextView textViewMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFriend = avatarFriend;
    this.avatarFriendLayout = avatarFriendLayout;
    this.avatarSelf = avatarSelf;
    this.avatarSelfLayout = avatarSelfLayout;
    this.avatarsLayout = avatarsLayout;
    this.backgroundLoadingImageView = backgroundLoadingImageView;
    this.bottomActionLayout = bottomActionLayout;
    this.btnCancel = btnCancel;
    this.leftLottieAnimationView = leftLottieAnimationView;
    this.mainLayout = mainLayout;
    this.rightLottieAnimationView = rightLottieAnimationView;
    this.sendMessageButton = sendMessageButton;
    this.textDesc = textDesc;
    this.textViewMatch = textViewMatch;
  }

  @NonNull
  public static PopupJustMatchV2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component argument, so both overloads end in the same inflateInternal
    // call.
    return inflate(inflater, null);
  }

  @NonNull
  public static PopupJustMatchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the popup is inflated detached, with no layout
    // parameters from a parent, and the caller must place getRoot() into a window or hierarchy
    // itself.
    return ViewDataBinding.<PopupJustMatchV2Binding>inflateInternal(inflater, R.layout.popup_just_match_v2, null, false, component);
  }
}
