/*
 * Sets the injectable fields of a SearchMatchFragment that already exists, with one static setter
 * per field: view model, view binder, disposable container, skip-match repository and three event
 * handlers. Each method writes straight into the field, so those fields cannot be private and must
 * stay visible within this package. The setters are independent and may run in any order. None
 * checks for null, and a repeated call simply replaces the earlier value.
 */
package com.solrolor.videochat.searchmatch.ui;

import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder;
import com.solrolor.videochat.searchmatch.event.NavigateToChatWhenSessionIsActiveEventHandler;
import com.solrolor.videochat.searchmatch.event.SkipMatchAfterInactivityEventHandler;
import com.solrolor.videochat.searchmatch.event.VideoChatServiceConnectionEventHandler;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Declared abstract and holding only static methods, so it is never instantiated; callers invoke
 * the setters directly with a fragment instance.
 */
public abstract class SearchMatchFragment_MembersInjector implements MembersInjector<SearchMatchFragment> {
  public static void injectViewModel(SearchMatchFragment instance,
      SearchMatchViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(SearchMatchFragment instance,
      SearchMatchViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(SearchMatchFragment instance,
      CompositeDisposable disposable) {
    // The fragment keeps whatever CompositeDisposable the caller passes, so whether that container
    // is shared with other objects is decided outside this class.
    instance.disposable = disposable;
  }

  public static void injectSkipMatchRepository(SearchMatchFragment instance,
      SkipMatchRepository skipMatchRepository) {
    instance.skipMatchRepository = skipMatchRepository;
  }

  public static void injectNavigateToChatWhenSessionIsActiveEventHandler(
      SearchMatchFragment instance,
      NavigateToChatWhenSessionIsActiveEventHandler navigateToChatWhenSessionIsActiveEventHandler) {
    instance.navigateToChatWhenSessionIsActiveEventHandler = navigateToChatWhenSessionIsActiveEventHandler;
  }

  public static void injectVideoChatServiceConnectionEventHandler(SearchMatchFragment instance,
      VideoChatServiceConnectionEventHandler videoChatServiceConnectionEventHandler) {
    instance.videoChatServiceConnectionEventHandler = videoChatServiceConnectionEventHandler;
  }

  public static void injectSkipMatchAfterInactivityEventHandler(SearchMatchFragment instance,
      SkipMatchAfterInactivityEventHandler skipMatchAfterInactivityEventHandler) {
    instance.skipMatchAfterInactivityEventHandler = skipMatchAfterInactivityEventHandler;
  }
}
