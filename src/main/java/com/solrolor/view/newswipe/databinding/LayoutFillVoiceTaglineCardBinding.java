/*
 * Binds the voice tagline card layout. inflate builds the tree from
 * R.layout.layout_fill_voice_tagline_card without attaching it, adds it to the parent only when
 * asked, and then passes the root to bind. bind resolves the message, secondary message and title
 * text views and the VoiceTaglineLayout by id, in a fixed order. It constructs the binding only
 * once all four are found, so every public field is non-null after construction.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineLayout;
import com.solrolor.views.MyTextView;

public final class LayoutFillVoiceTaglineCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView messageTextView;

  @NonNull
  public final MyTextView secondaryMessageTextView;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final VoiceTaglineLayout voiceTaglineLayout;

  private LayoutFillVoiceTaglineCardBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView messageTextView, @NonNull MyTextView secondaryMessageTextView,
      @NonNull MyTextView titleTextView, @NonNull VoiceTaglineLayout voiceTaglineLayout) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.secondaryMessageTextView = secondaryMessageTextView;
    this.titleTextView = titleTextView;
    this.voiceTaglineLayout = voiceTaglineLayout;
  }

  @NonNull
  public static LayoutFillVoiceTaglineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With a null parent and attachToParent true, the
    // addView call below would throw.
    View root = inflater.inflate(R.layout.layout_fill_voice_tagline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillVoiceTaglineCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.message_text_view;
      MyTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.secondary_message_text_view;
      MyTextView secondaryMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMessageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.voice_tagline_layout;
      VoiceTaglineLayout voiceTaglineLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceTaglineLayout == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LayoutFillVoiceTaglineCardBinding((FrameLayout) rootView, messageTextView,
          secondaryMessageTextView, titleTextView, voiceTaglineLayout);
    }
    // id still holds the lookup that failed. For example, if title_text_view is absent, the
    // message and secondary message lookups succeed and the block breaks with id at
    // R.id.title_text_view. The resolved name then has the form package:id/title_text_view, and
    // voice_tagline_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
