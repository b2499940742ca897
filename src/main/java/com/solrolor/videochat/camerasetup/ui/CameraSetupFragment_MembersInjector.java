/*
 * Static helpers that write each dependency straight into one CameraSetupFragment field per
 * method, so the fragment's viewModel, viewBinder, disposable and cameraSetupReporter fields must
 * stay reachable from this package. Nothing is checked or copied: a null argument is stored as
 * null, and a second call overwrites the earlier value.
 */
package com.solrolor.videochat.camerasetup.ui;

import com.solrolor.videochat.camerasetup.common.CameraSetupReporter;
import com.solrolor.videochat.camerasetup.common.CameraSetupViewBinder;
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CameraSetupFragment_MembersInjector implements MembersInjector<CameraSetupFragment> {
  public static void injectViewModel(CameraSetupFragment instance, CameraSetupViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(CameraSetupFragment instance, CameraSetupViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectDisposable(CameraSetupFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectCameraSetupReporter(CameraSetupFragment instance,
      CameraSetupReporter cameraSetupReporter) {
    instance.cameraSetupReporter = cameraSetupReporter;
  }
}
