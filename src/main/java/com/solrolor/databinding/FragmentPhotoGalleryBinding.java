/*
 * Holds the ViewPager of fragment_photo_gallery in a public final field that a subclass sets once
 * through the protected constructor, which also passes the local field count to ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of fragment_photo_gallery.xml that have an id, one field each.
 */
public abstract class FragmentPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected FragmentPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
