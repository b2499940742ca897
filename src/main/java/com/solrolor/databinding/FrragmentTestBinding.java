package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of frragment_test.xml, whose views have no ids.
 */
public abstract class FrragmentTestBinding extends ViewDataBinding {
  protected FrragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
