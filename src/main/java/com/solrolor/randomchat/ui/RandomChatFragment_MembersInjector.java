/*
 * Sets the view model, view binder and disposable on an existing RandomChatFragment, one static
 * method per field. Each method writes the field directly, so those fields must stay non-private
 * and in this package.
 */
package com.solrolor.randomchat.ui;

import com.solrolor.randomchat.common.RandomChatViewBinder;
import com.solrolor.randomchat.viewmodel.RandomChatViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class RandomChatFragment_MembersInjector implements MembersInjector<RandomChatFragment> {
  public static void injectViewModel(RandomChatFragment instance, RandomChatViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(RandomChatFragment instance, RandomChatViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  /**
   * Plain assignment, so any disposable the fragment already held is replaced.
   */
  public static void injectDisposable(RandomChatFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
