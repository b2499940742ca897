/*
 * Wraps an inflated layout whose root is a FrameLayout, finding its search box and button child by
 * id and failing with a NullPointerException that names the first id not found. Unlike the other
 * fields, searchLayout2 is not looked up: it is the root view itself.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.solrolor.R;
import com.solrolor.views.MyEditText;
import com.solrolor.views.MyImageButtonViewInverted;

public final class MatchSearchLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageButtonViewInverted magnifyingGlass;

  @NonNull
  public final MyEditText searchBox;

  @NonNull
  public final FrameLayout searchLayout2;

  private MatchSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageButtonViewInverted magnifyingGlass, @NonNull MyEditText searchBox,
      @NonNull FrameLayout searchLayout2) {
    this.rootView = rootView;
    this.magnifyingGlass = magnifyingGlass;
    this.searchBox = searchBox;
    this.searchLayout2 = searchLayout2;
  }

  @NonNull
  public static MatchSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.magnifyingGlass;
      MyImageButtonViewInverted magnifyingGlass = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlass == null) {
        break missingId;
      }

      id = R.id.searchBox;
      MyEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it refers to the same object as rootView
      // and no missing-id check applies to it.
      FrameLayout searchLayout2 = (FrameLayout) rootView;

      return new MatchSearchLayoutBinding((FrameLayout) rootView, magnifyingGlass, searchBox,
          searchLayout2);
    }
    // Only reached via break, with id holding the id of magnifyingGlass or searchBox, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
