/*
 * Dagger binding that builds a SendGiftActivity and injects its metrics reporter and config
 * manager, then hands the object to BaseActivity's members binding for the inherited fields.
 * attach has to run before get or injectMembers, because it is the only place the binding fields
 * are set.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SendGiftActivity$$InjectAdapter extends Binding<SendGiftActivity> implements MembersInjector<SendGiftActivity>, Provider<SendGiftActivity> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseActivity> supertype;

  public SendGiftActivity$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() constructs a fresh activity.
    super("com.solrolor.activity.SendGiftActivity", "members/com.solrolor.activity.SendGiftActivity", false, SendGiftActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", SendGiftActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", SendGiftActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", SendGiftActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies; construction needs nothing, since the
    // constructor takes no arguments.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SendGiftActivity get() {
    SendGiftActivity result = new SendGiftActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendGiftActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    // The supertype goes last so that BaseActivity's own injected fields are filled too.
    supertype.injectMembers(object);
  }

}
