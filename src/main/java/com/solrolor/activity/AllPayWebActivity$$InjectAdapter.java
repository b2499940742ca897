/*
 * Fills AllPayWebActivity's two injected fields from the Dagger graph. attach resolves the
 * bindings for MetricsReporter, the CSS/JS config manager and BaseActivity's members.
 * getDependencies lists them as members-injection dependencies, and injectMembers assigns them
 * before handing off to the BaseActivity binding. attach must precede get and injectMembers, since
 * both read the resolved bindings.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.AllPayPaymentPageCssJsConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class Injector of {@link com.solrolor.activity.AllPayWebActivity}.
 */
public final class AllPayWebActivity$$InjectAdapter extends Binding<AllPayWebActivity>
    implements MembersInjector<AllPayWebActivity>, Provider<AllPayWebActivity> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<AllPayPaymentPageCssJsConfigManager> allPayPaymentPageCssJsConfigManager;
  private Binding<BaseActivity> supertype;

  public AllPayWebActivity$$InjectAdapter() {
    // Gives the provision key, the members-injection key, the unscoped flag and the class that
    // required the binding.
    super("com.solrolor.activity.AllPayWebActivity", "members/com.solrolor.activity.AllPayWebActivity", false, AllPayWebActivity.class);
  }

  /**
   * Used internally link bindings/provides methods.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", AllPayWebActivity.class, getClass().getClassLoader());
    allPayPaymentPageCssJsConfigManager = (Binding<AllPayPaymentPageCssJsConfigManager>) linker.requestBinding("com.solrolor.data.managers.AllPayPaymentPageCssJsConfigManager", AllPayWebActivity.class, getClass().getClassLoader());
    // BaseActivity is requested without requiring injectable members of its own, and as a library
    // binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", AllPayWebActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to provide dependencies and members to the dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // There are no constructor dependencies, so all three go to the members set and getBindings is
    // left empty.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(allPayPaymentPageCssJsConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of the current injector's supertype.
   */
  @Override
  public AllPayWebActivity get() {
    // Uses the no-argument constructor; the returned activity already has every injected field
    // set.
    AllPayWebActivity result = new AllPayWebActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies and members into an instance of the injector's supertype.
   */
  @Override
  public void injectMembers(AllPayWebActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.allPayPaymentPageCssJsConfigManager = allPayPaymentPageCssJsConfigManager.get();
    // Parent-class fields are injected last, after this class's own.
    supertype.injectMembers(object);
  }
}
