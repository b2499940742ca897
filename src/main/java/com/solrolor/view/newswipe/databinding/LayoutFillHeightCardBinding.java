/*
 * Wraps the height card layout, a FrameLayout root holding an input container, an edit text and a
 * submit container. bind finds these by id and stores them as final fields. inflate always creates
 * the tree detached, attaches it only when asked, and lets bind fail fast with the missing view's
 * resource name.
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
import com.solrolor.views.MyEditText;

public final class LayoutFillHeightCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout input;

  @NonNull
  public final MyEditText inputText;

  @NonNull
  public final FrameLayout submit;

  private LayoutFillHeightCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout input,
      @NonNull MyEditText inputText, @NonNull FrameLayout submit) {
    this.rootView = rootView;
    this.input = input;
    this.inputText = inputText;
    this.submit = submit;
  }

  @NonNull
  public static LayoutFillHeightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are generated from it even though the
    // root is not attached here.
    View root = inflater.inflate(R.layout.layout_fill_height_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillHeightCardBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, control leaves this block with id set to the failed lookup, for example
    // R.id.submit if only that view is absent.
    missingId: {
      id = R.id.input;
      FrameLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_text;
      MyEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout here, which throws ClassCastException for any other
      // root type.
      return new LayoutFillHeightCardBinding((FrameLayout) rootView, input, inputText, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
