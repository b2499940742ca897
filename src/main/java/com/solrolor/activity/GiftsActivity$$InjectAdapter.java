/*
 * Injects GiftsActivity through Dagger's runtime bindings. attach looks up four service bindings
 * plus the BaseActivity members binding, and getDependencies lists them all as members-injection
 * dependencies. injectMembers copies a value from each binding into the activity, then hands the
 * object to the superclass binding. attach has to run first, since the Binding fields are null
 * until the Linker links them. get creates a new instance with the no-argument constructor and
 * injects it, while a framework-created activity goes through injectMembers only.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link GiftsActivity}'s members.
 */
public final class GiftsActivity$$InjectAdapter extends Binding<GiftsActivity>
    implements MembersInjector<GiftsActivity>, Provider<GiftsActivity> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<GiftsManager> giftsManager;
  private Binding<BaseActivity> supertype;

  public GiftsActivity$$InjectAdapter() {
    // The members key is the class name with a "members/" prefix; false makes the binding
    // non-singleton, so get returns a new activity each time.
    super("com.solrolor.activity.GiftsActivity", "members/com.solrolor.activity.GiftsActivity", false, GiftsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", GiftsActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", GiftsActivity.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", GiftsActivity.class, getClass().getClassLoader());
    giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", GiftsActivity.class, getClass().getClassLoader());
    // The supertype binding uses the members key with the flags false and true, so BaseActivity
    // need not declare injections of its own and may come from a library module.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", GiftsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(giftsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GiftsActivity get() {
    GiftsActivity result = new GiftsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiftsActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.giftsManager = giftsManager.get();
    // Superclass fields are injected after this class's own four.
    supertype.injectMembers(object);
  }

}
