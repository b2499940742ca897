/*
 * Assigns already-built dependencies straight into fields of a VideoChatActivity: the view model,
 * view binder, CompositeDisposable, navigator and three event handlers. Each static method writes
 * one field with no checks. The fields must therefore be visible to this package, and they are set
 * only when these methods are called, not by the activity's constructor.
 */
package com.solrolor.videochat.main.ui;

import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.main.common.MainViewBinder;
import com.solrolor.videochat.main.event.LoadGrantedPermissionsEventHandler;
import com.solrolor.videochat.main.event.LoadSubscriptionEventHandler;
import com.solrolor.videochat.main.event.ShowAllowPermissionIfPermissionsAreMissingEventHandler;
import com.solrolor.videochat.main.viewmodel.MainViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Abstract with only static members, so it cannot be instantiated directly. Callers use the inject
 * methods as static calls.
 */
public abstract class VideoChatActivity_MembersInjector implements MembersInjector<VideoChatActivity> {
  public static void injectViewModel(VideoChatActivity instance, MainViewModel viewModel) {
    // Overwrites any existing value. Passing null leaves the field null.
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(VideoChatActivity instance, MainViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(VideoChatActivity instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectMainNavigator(VideoChatActivity instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectLoadGrantedPermissionsEventHandler(VideoChatActivity instance,
      LoadGrantedPermissionsEventHandler loadGrantedPermissionsEventHandler) {
    instance.loadGrantedPermissionsEventHandler = loadGrantedPermissionsEventHandler;
  }

  public static void injectShowAllowPermissionIfPermissionsAreMissingEventHandler(
      VideoChatActivity instance,
      ShowAllowPermissionIfPermissionsAreMissingEventHandler showAllowPermissionIfPermissionsAreMissingEventHandler) {
    // Assignment order between these methods does not matter, because each touches a separate
    // field.
    instance.showAllowPermissionIfPermissionsAreMissingEventHandler = showAllowPermissionIfPermissionsAreMissingEventHandler;
  }

  public static void injectLoadSubscriptionEventHandler(VideoChatActivity instance,
      LoadSubscriptionEventHandler loadSubscriptionEventHandler) {
    instance.loadSubscriptionEventHandler = loadSubscriptionEventHandler;
  }
}
