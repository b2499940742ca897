/*
 * Supplies the edit-profile ProfileInfoLabelMapper to Dagger by calling the module's
 * providesProfileInfoLabelMapper on each get(); it takes no other dependencies, so the stored
 * module is the only state it holds.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.mapper.ProfileInfoLabelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory implements Factory<ProfileInfoLabelMapper> {
  private final EditMyProfileModule module;

  public EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory(EditMyProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileInfoLabelMapper get() {
    return providesProfileInfoLabelMapper(module);
  }

  public static EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory create(
      EditMyProfileModule module) {
    return new EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory(module);
  }

  public static ProfileInfoLabelMapper providesProfileInfoLabelMapper(EditMyProfileModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null mapper fails
    // here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileInfoLabelMapper());
  }
}
