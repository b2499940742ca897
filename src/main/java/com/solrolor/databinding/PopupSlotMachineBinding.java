/*
 * Abstract data-binding base for the slot-machine popup that holds an avatar image, a card, the
 * main layout and a web view, each set once in the constructor. PopupSlotMachineBindingImpl
 * supplies these views from its mapped bindings array; this class declares no inflate or bind
 * methods.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RoundedWebView;

public abstract class PopupSlotMachineBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RoundedWebView webView;

  protected PopupSlotMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarImageView, CardView cardView, RelativeLayout mainLayout,
      RoundedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.cardView = cardView;
    this.mainLayout = mainLayout;
    this.webView = webView;
  }
}
