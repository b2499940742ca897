/*
 * Static helpers that assign a TestFragment's videoChatManager and schedulerProvider fields
 * directly, so those fields need package visibility. The two setters are independent and may run
 * in either order.
 */
package com.solrolor.videochat.ui;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;

import dagger.MembersInjector;

public abstract class TestFragment_MembersInjector implements MembersInjector {
  public static void injectVideoChatManager(TestFragment instance, VideoChatManager videoChatManager) {
    instance.videoChatManager = videoChatManager;
  }

  public static void injectSchedulerProvider(TestFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
