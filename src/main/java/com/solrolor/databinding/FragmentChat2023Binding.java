/*
 * Holds typed references to 29 views of a chat layout: a RecyclerView list, two input layouts,
 * avatar and image views, a LottieAnimationView, several ripple buttons and text views. Callers
 * use these fields instead of looking views up by id. The class only stores the views. A subclass
 * must find them in the inflated tree and pass them through the constructor in its exact parameter
 * order, while rebind scheduling is left to ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout;
import com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout2;
import com.solrolor.views.ConnectAvatarView;
import com.solrolor.views.EmptyChatLayout;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

/**
 * Abstract because it cannot locate its own views. Every field is public and final, so each is
 * fixed once the constructor returns.
 */
public abstract class FragmentChat2023Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adminButtonLayout;

  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final LinearLayout chatDisabledContent;

  @NonNull
  public final MyTextView chatDisabledTextView;

  @NonNull
  public final ChatInputLayout chatInputLayout;

  @NonNull
  public final ChatInputLayout2 chatInputLayout2;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConnectAvatarView connectAvatarView;

  @NonNull
  public final RippleButton contactUsButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyChatLayout emptyChatLayout;

  @NonNull
  public final RippleButton eventsButton;

  @NonNull
  public final LinearLayout eventsContainer;

  @NonNull
  public final MyTextView fadingTimerTextView;

  @NonNull
  public final RippleButton faqButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerTitleContainer;

  @NonNull
  public final LoadingImageView info;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final FrameLayout mainContentLayout;

  @NonNull
  public final MyTextView nameTextView;

  @NonNull
  public final LoadingImageView remoteBackgroundImageView;

  @NonNull
  public final RippleButton reviveChatButton;

  @NonNull
  public final RippleButton sayHiFlirtButton;

  @NonNull
  public final ImageButton shareConversationButton;

  @NonNull
  public final MyTextView typingTextView;

  @NonNull
  public final MaterialRippleLayout unmatchContainer;

  @NonNull
  public final MyTextView unmatchPrimaryTextView;

  @NonNull
  public final MyTextView unmatchSecondaryText;

  /**
   * Parameters follow the alphabetical order of the field names, for example chatInputLayout
   * before chatInputLayout2, and callers pass them by position. Same-typed runs are easy to swap
   * unnoticed: five RippleButton, six MyTextView, four LinearLayout, three FrameLayout and two
   * RelativeLayout parameters all compile in any order among themselves. The same goes for the two
   * LoadingImageView parameters, info and remoteBackgroundImageView.
   */
  protected FragmentChat2023Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adminButtonLayout, RelativeLayout cancelButton,
      LinearLayout chatDisabledContent, MyTextView chatDisabledTextView,
      ChatInputLayout chatInputLayout, ChatInputLayout2 chatInputLayout2,
      RecyclerView chatRecyclerView, ConnectAvatarView connectAvatarView,
      RippleButton contactUsButton, FrameLayout container, EmptyChatLayout emptyChatLayout,
      RippleButton eventsButton, LinearLayout eventsContainer, MyTextView fadingTimerTextView,
      RippleButton faqButton, RelativeLayout header, LinearLayout headerTitleContainer,
      LoadingImageView info, LottieAnimationView lottieAnimationView,
      FrameLayout mainContentLayout, MyTextView nameTextView,
      LoadingImageView remoteBackgroundImageView, RippleButton reviveChatButton,
      RippleButton sayHiFlirtButton, ImageButton shareConversationButton,
      MyTextView typingTextView, MaterialRippleLayout unmatchContainer,
      MyTextView unmatchPrimaryTextView, MyTextView unmatchSecondaryText) {
    // Java requires this call before the fields are touched. @NonNull on the fields is not checked
    // here, so a null argument would be stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once. A new view therefore needs a field, a
    // parameter in sorted position and an assignment here.
    this.adminButtonLayout = adminButtonLayout;
    this.cancelButton = cancelButton;
    this.chatDisabledContent = chatDisabledContent;
    this.chatDisabledTextView = chatDisabledTextView;
    this.chatInputLayout = chatInputLayout;
    this.chatInputLayout2 = chatInputLayout2;
    this.chatRecyclerView = chatRecyclerView;
    this.connectAvatarView = connectAvatarView;
    this.contactUsButton = contactUsButton;
    this.container = container;
    this.emptyChatLayout = emptyChatLayout;
    this.eventsButton = eventsButton;
    this.eventsContainer = eventsContainer;
    this.fadingTimerTextView = fadingTimerTextView;
    this.faqButton = faqButton;
    this.header = header;
    this.headerTitleContainer = headerTitleContainer;
    this.info = info;
    this.lottieAnimationView = lottieAnimationView;
    this.mainContentLayout = mainContentLayout;
    this.nameTextView = nameTextView;
    this.remoteBackgroundImageView = remoteBackgroundImageView;
    this.reviveChatButton = reviveChatButton;
    this.sayHiFlirtButton = sayHiFlirtButton;
    this.shareConversationButton = shareConversationButton;
    this.typingTextView = typingTextView;
    this.unmatchContainer = unmatchContainer;
    this.unmatchPrimaryTextView = unmatchPrimaryTextView;
    this.unmatchSecondaryText = unmatchSecondaryText;
  }
}
