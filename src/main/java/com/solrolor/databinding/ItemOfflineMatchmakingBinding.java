package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_offline_matchmaking.xml, whose views have no ids.
 */
public abstract class ItemOfflineMatchmakingBinding extends ViewDataBinding {
  protected ItemOfflineMatchmakingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
