/*
 * Assigns the fragment's five injectable fields directly, with one static setter per field: view
 * model, view binder, CompositeDisposable, sent-screen event handler and reporter. The class is
 * abstract and offers only these static methods.
 */
package com.solrolor.videochat.sendlike.ui;

import com.solrolor.videochat.sendlike.common.SendLikeReporter;
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder;
import com.solrolor.videochat.sendlike.event.ShowLikeSentScreenForThreeSecondsEventHandler;
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class SendLikeFragment_MembersInjector implements MembersInjector<SendLikeFragment> {
  /**
   * Writes straight to the field, so the field cannot be private. The fragment must not read these
   * fields before injection has run.
   */
  public static void injectViewModel(SendLikeFragment instance, SendLikeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(SendLikeFragment instance, SendLikeViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(SendLikeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectShowLikeSentScreenForThreeSecondsEventHandler(
      SendLikeFragment instance,
      ShowLikeSentScreenForThreeSecondsEventHandler showLikeSentScreenForThreeSecondsEventHandler) {
    instance.showLikeSentScreenForThreeSecondsEventHandler = showLikeSentScreenForThreeSecondsEventHandler;
  }

  public static void injectSendLikeReporter(SendLikeFragment instance,
      SendLikeReporter sendLikeReporter) {
    instance.sendLikeReporter = sendLikeReporter;
  }
}
