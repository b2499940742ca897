/*
 * Binds the tagline entry card layout to typed view references. inflate builds the tree from
 * R.layout.layout_fill_tagline_card and hands its root to bind. bind finds the counter text view,
 * the input field and the submit container by id and stores them in final public fields. Callers
 * may also call bind alone on a root they inflated themselves. Either path throws
 * NullPointerException naming the first id it cannot find.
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
import com.solrolor.views.MyTextView;

public final class LayoutFillTaglineCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView counterTextView;

  @NonNull
  public final MyEditText input;

  @NonNull
  public final FrameLayout submit;

  private LayoutFillTaglineCardBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView counterTextView, @NonNull MyEditText input,
      @NonNull FrameLayout submit) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.input = input;
    this.submit = submit;
  }

  @NonNull
  public static LayoutFillTaglineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_fill_tagline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillTaglineCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.counter_text_view;
      MyTextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.input;
      MyEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutFillTaglineCardBinding((FrameLayout) rootView, counterTextView, input,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
