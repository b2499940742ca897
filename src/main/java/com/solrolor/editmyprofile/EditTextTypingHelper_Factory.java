/*
 * Supplies EditTextTypingHelper instances for dependency injection: get() pulls a
 * SchedulerProvider from the held provider and passes it to newInstance, which calls the
 * constructor, so every get() yields a fresh helper.
 */
package com.solrolor.editmyprofile;

import com.solrolor.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTextTypingHelper_Factory implements Factory<EditTextTypingHelper> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public EditTextTypingHelper_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EditTextTypingHelper get() {
    return newInstance(schedulerProvider.get());
  }

  public static EditTextTypingHelper_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new EditTextTypingHelper_Factory(schedulerProvider);
  }

  /**
   * Usable without a Provider when the caller already holds a SchedulerProvider.
   */
  public static EditTextTypingHelper newInstance(SchedulerProvider schedulerProvider) {
    return new EditTextTypingHelper(schedulerProvider);
  }
}
