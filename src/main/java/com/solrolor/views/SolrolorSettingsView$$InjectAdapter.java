/*
 * Supplies five dependencies to the package-private fields of SolrolorSettingsView. attach
 * resolves one binding per field type, getDependencies reports them for linking, and injectMembers
 * copies their values into a view. That order is required, since the binding fields are null
 * before attach runs.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This binding injects the fields of SolrolorSettingsView. It has a null provide key, so it never
 * constructs the view itself.
 */
public final class SolrolorSettingsView$$InjectAdapter extends Binding<SolrolorSettingsView> implements MembersInjector<SolrolorSettingsView> {
  /**
   * Each binding field stays null until attach assigns it.
   */
  private Binding<BusProvider> busProvider;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<FlirtsManager> flirtsManager;
  private Binding<ProfileManager> profileManager;

  public SolrolorSettingsView$$InjectAdapter() {
    super(null, "members/com.solrolor.views.SolrolorSettingsView", false, com.solrolor.views.SolrolorSettingsView.class);
  }

  /**
   * Each request uses the fully qualified type name as the key, names the view as the class that
   * requires it, and loads through this adapter's class loader.
   */
  @Override
  public void attach(Linker linker) {
    busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", com.solrolor.views.SolrolorSettingsView.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", com.solrolor.views.SolrolorSettingsView.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", com.solrolor.views.SolrolorSettingsView.class, getClass().getClassLoader());
    flirtsManager = (Binding<FlirtsManager>) linker.requestBinding("com.solrolor.data.managers.FlirtsManager", com.solrolor.views.SolrolorSettingsView.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", com.solrolor.views.SolrolorSettingsView.class, getClass().getClassLoader());
  }

  /**
   * All five bindings are member-injection dependencies. getBindings is left untouched since
   * nothing here is passed to a constructor.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(busProvider);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(flirtsManager);
    injectMembersBindings.add(profileManager);
  }

  /**
   * Values are copied in declaration order, each taken from its binding's get call at the moment
   * of injection.
   */
  @Override
  public void injectMembers(SolrolorSettingsView object) {
    object.busProvider = busProvider.get();
    object.metricsReporter = metricsReporter.get();
    object.subscriptionManager = subscriptionManager.get();
    object.flirtsManager = flirtsManager.get();
    object.profileManager = profileManager.get();
  }
}
