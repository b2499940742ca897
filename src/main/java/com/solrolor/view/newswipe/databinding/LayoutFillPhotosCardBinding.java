/*
 * Binds the photos fill card, a FrameLayout root with one upload button. It inflates the layout
 * when needed and resolves the button in bind, which throws NullPointerException naming the id if
 * the button is missing.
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
import com.solrolor.views.MyButton;

public final class LayoutFillPhotosCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyButton upload;

  private LayoutFillPhotosCardBinding(@NonNull FrameLayout rootView, @NonNull MyButton upload) {
    this.rootView = rootView;
    this.upload = upload;
  }

  @NonNull
  public static LayoutFillPhotosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fill_photos_card, parent, false);
    // Attaching needs a non-null parent even though the parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillPhotosCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing upload view breaks out with id still set to R.id.upload, which getResourceName
    // then turns into the message text.
    missingId: {
      id = R.id.upload;
      MyButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new LayoutFillPhotosCardBinding((FrameLayout) rootView, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
