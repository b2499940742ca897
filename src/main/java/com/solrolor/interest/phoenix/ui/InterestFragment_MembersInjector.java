/*
 * Assigns each injected dependency of an InterestFragment straight into the matching field, with
 * one static method per field. None of the methods checks its argument for null or reads another
 * method's field, so they can run in any order. The class is abstract and has only static members,
 * so it is used without an instance.
 */
package com.solrolor.interest.phoenix.ui;

import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.interest.phoenix.common.InterestAppEventHandler;
import com.solrolor.interest.phoenix.common.InterestViewBinder;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class InterestFragment_MembersInjector implements MembersInjector<InterestFragment> {
  public static void injectViewModel(InterestFragment instance, InterestViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(InterestFragment instance, InterestViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  /**
   * Replaces the field outright; a CompositeDisposable already held there is not disposed by this
   * method.
   */
  public static void injectDisposable(InterestFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectAppEventHandler(InterestFragment instance,
      InterestAppEventHandler appEventHandler) {
    instance.appEventHandler = appEventHandler;
  }

  public static void injectContactsManager(InterestFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectBoostLauncher(InterestFragment instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }

  public static void injectConfigManager(InterestFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
