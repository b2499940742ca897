/*
 * Injects HelpActivity using Dagger's runtime binding model. attach requests bindings for
 * MetricsReporter, MainConfigManager and the BaseActivity members, and getDependencies reports all
 * three as members-injection dependencies. injectMembers sets the two fields, then passes the
 * object to the superclass binding. Nothing works until the Linker has called attach, because the
 * Binding fields start out null. get constructs a new HelpActivity and injects it.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link HelpActivity}'s members.
 */
public final class HelpActivity$$InjectAdapter extends Binding<HelpActivity>
    implements MembersInjector<HelpActivity>, Provider<HelpActivity> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseActivity> supertype;

  public HelpActivity$$InjectAdapter() {
    // false marks the binding as not a singleton; the second key, with the "members/" prefix,
    // names its members-injection form.
    super("com.solrolor.activity.HelpActivity", "members/com.solrolor.activity.HelpActivity", false, HelpActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", HelpActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", HelpActivity.class, getClass().getClassLoader());
    // The flags false and true let BaseActivity have no injections of its own and come from a
    // library module.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", HelpActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HelpActivity get() {
    HelpActivity result = new HelpActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HelpActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    supertype.injectMembers(object);
  }

}
