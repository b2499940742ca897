/*
 * Writes each dependency straight into a matching field of a BackgroundFragment through static
 * setters, one per field: the view model, the view binder, the disposable and three event
 * handlers. Because the setters assign the fields directly, those fields cannot be private in
 * BackgroundFragment. No order between the setters is enforced; each is independent and simply
 * overwrites any earlier value.
 */
package com.solrolor.videochat.background.ui;

import com.solrolor.videochat.background.common.BackgroundViewBinder;
import com.solrolor.videochat.background.event.CameraCaptureEventHandler;
import com.solrolor.videochat.background.event.GrabScreenshotEventHandler;
import com.solrolor.videochat.background.event.MatchStreamTypeEventHandler;
import com.solrolor.videochat.background.viewmodel.BackgroundViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BackgroundFragment_MembersInjector implements MembersInjector<BackgroundFragment> {
  public static void injectViewModel(BackgroundFragment instance, BackgroundViewModel viewModel) {
    // A null argument is stored as is; no check is made here.
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(BackgroundFragment instance, BackgroundViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(BackgroundFragment instance, CompositeDisposable disposable) {
    // Overwrites the reference only; a previously held CompositeDisposable is not disposed.
    instance.disposable = disposable;
  }

  public static void injectCameraCaptureEventHandler(BackgroundFragment instance,
      CameraCaptureEventHandler cameraCaptureEventHandler) {
    instance.cameraCaptureEventHandler = cameraCaptureEventHandler;
  }

  public static void injectGrabScreenshotEventHandler(BackgroundFragment instance,
      GrabScreenshotEventHandler grabScreenshotEventHandler) {
    instance.grabScreenshotEventHandler = grabScreenshotEventHandler;
  }

  public static void injectMatchStreamTypeEventHandler(BackgroundFragment instance,
      MatchStreamTypeEventHandler matchStreamTypeEventHandler) {
    instance.matchStreamTypeEventHandler = matchStreamTypeEventHandler;
  }
}
