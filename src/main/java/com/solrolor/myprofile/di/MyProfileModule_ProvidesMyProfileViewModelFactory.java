/*
 * Turns a MyProfileViewModelFactory into a MyProfileViewModel through the module's provides
 * method. get() first resolves the view-model factory from its provider, then the module uses it
 * to produce the view model. The factory it needs is of the type built by
 * MyProfileModule_ProvidesMyProfileViewModelFactoryFactory.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.viewmodel.MyProfileViewModel;
import com.solrolor.myprofile.viewmodel.MyProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesMyProfileViewModelFactory implements Factory<MyProfileViewModel> {
  private final MyProfileModule module;

  private final Provider<MyProfileViewModelFactory> myProfileViewModelFactoryProvider;

  public MyProfileModule_ProvidesMyProfileViewModelFactory(MyProfileModule module,
      Provider<MyProfileViewModelFactory> myProfileViewModelFactoryProvider) {
    this.module = module;
    this.myProfileViewModelFactoryProvider = myProfileViewModelFactoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // The module is called anew on every get(), and no view model is kept here.
    return providesMyProfileViewModel(module, myProfileViewModelFactoryProvider.get());
  }

  public static MyProfileModule_ProvidesMyProfileViewModelFactory create(MyProfileModule module,
      Provider<MyProfileViewModelFactory> myProfileViewModelFactoryProvider) {
    return new MyProfileModule_ProvidesMyProfileViewModelFactory(module, myProfileViewModelFactoryProvider);
  }

  public static MyProfileViewModel providesMyProfileViewModel(MyProfileModule instance,
      MyProfileViewModelFactory myProfileViewModelFactory) {
    // A null view model from the module is turned into a NullPointerException before it reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesMyProfileViewModel(myProfileViewModelFactory));
  }
}
