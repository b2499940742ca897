/*
 * Supplies a ProfileMissingPhotoHelper straight from the module with no dependencies of its own,
 * so get() and the static method differ only in where the module instance comes from.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.ProfileMissingPhotoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvidesProfileMissingPhotoHelperFactory implements Factory<ProfileMissingPhotoHelper> {
  private final MyProfileModule module;

  public MyProfileModule_ProvidesProfileMissingPhotoHelperFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileMissingPhotoHelper get() {
    return providesProfileMissingPhotoHelper(module);
  }

  public static MyProfileModule_ProvidesProfileMissingPhotoHelperFactory create(
      MyProfileModule module) {
    return new MyProfileModule_ProvidesProfileMissingPhotoHelperFactory(module);
  }

  public static ProfileMissingPhotoHelper providesProfileMissingPhotoHelper(MyProfileModule instance) {
    // A null return from the module's no-argument method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileMissingPhotoHelper());
  }
}
