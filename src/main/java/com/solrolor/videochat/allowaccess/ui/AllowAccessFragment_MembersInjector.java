/*
 * Sets the five injected fields of AllowAccessFragment by direct assignment, with one static
 * method per field, so those fields must stay reachable from this package rather than private. The
 * methods impose no order among themselves and do not check for null. The class is abstract and
 * offers only these static helpers.
 */
package com.solrolor.videochat.allowaccess.ui;

import com.solrolor.videochat.allowaccess.common.AllowAccessReporter;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewBinder;
import com.solrolor.videochat.allowaccess.event.NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler;
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AllowAccessFragment_MembersInjector implements MembersInjector<AllowAccessFragment> {
  public static void injectViewModel(AllowAccessFragment instance, AllowAccessViewModel viewModel) {
    // Assignment replaces any earlier value, so injecting twice leaves only the last view model in
    // the field.
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(AllowAccessFragment instance,
      AllowAccessViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(AllowAccessFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectAllowAccessReporter(AllowAccessFragment instance,
      AllowAccessReporter allowAccessReporter) {
    instance.allowAccessReporter = allowAccessReporter;
  }

  public static void injectNavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler(
      AllowAccessFragment instance,
      NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler) {
    instance.navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler = navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler;
  }
}
