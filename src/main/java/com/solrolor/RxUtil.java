/*
 * Installs a single process-wide RxJava error handler that logs every error it receives, then
 * decides by exception type whether to drop it or pass it to the current thread's uncaught
 * exception handler.
 */
package com.solrolor;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import timber.log.Timber;

public class RxUtil {
  public static void initGlobalErrorHandler() {
    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) {
        Timber.w(e);
        // Unwrapping happens after logging, so the log shows the wrapper while the checks below
        // test its cause; a null cause matches no check and is silently dropped.
        if (e instanceof UndeliverableException) {
          e = e.getCause();
        }
        if (e instanceof IOException) {
          return;
        }
        if (e instanceof InterruptedException) {
          return;
        }
        // Null-pointer, illegal-argument and illegal-state errors go to the thread's uncaught
        // handler, while any other type stops at the log.
        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
          Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          return;
        }
        if (e instanceof IllegalStateException) {
          Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
