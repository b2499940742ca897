/*
 * Dagger adapter that builds SolrolorGuaranteeInfoActivity, sets its two injected fields and then
 * lets the BaseActivity members binding fill the superclass's fields. attach must run before
 * getDependencies or injectMembers, since it supplies every binding those methods read.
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
 * Dagger injection adapter for {@link SolrolorGuaranteeInfoActivity}.
 */
public final class SolrolorGuaranteeInfoActivity$$InjectAdapter extends Binding<SolrolorGuaranteeInfoActivity> implements MembersInjector<SolrolorGuaranteeInfoActivity>, Provider<SolrolorGuaranteeInfoActivity> {
  /**
   * Null until attach links them.
   */
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseActivity> supertype;

  public SolrolorGuaranteeInfoActivity$$InjectAdapter() {
    // Type key and members key are both derived from the class name; false is the singleton flag.
    super("com.solrolor.activity.SolrolorGuaranteeInfoActivity", "members/com.solrolor.activity.SolrolorGuaranteeInfoActivity", false, SolrolorGuaranteeInfoActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", SolrolorGuaranteeInfoActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", SolrolorGuaranteeInfoActivity.class, getClass().getClassLoader());
    // BaseActivity is linked through its members key, so only its field injection is requested,
    // not its construction.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", SolrolorGuaranteeInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members dependency, because the no-argument constructor needs nothing.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public SolrolorGuaranteeInfoActivity get() {
    // Creates a new instance on each call and injects it the same way as an existing one.
    SolrolorGuaranteeInfoActivity result = new SolrolorGuaranteeInfoActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Sets all injected fields of the given object.
   */
  @Override
  public void injectMembers(SolrolorGuaranteeInfoActivity object) {
    // This class's own fields are set first and the superclass's fields last.
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    supertype.injectMembers(object);
  }

}
