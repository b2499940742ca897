/*
 * Has no view fields because no view in its layout has an id; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_chat_message_received_2023.xml, whose views have no ids.
 */
public abstract class ItemChatMessageReceived2023Binding extends ViewDataBinding {
  protected ItemChatMessageReceived2023Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
