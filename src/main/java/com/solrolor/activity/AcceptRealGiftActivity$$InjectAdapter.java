/*
 * Fills the five injected fields of AcceptRealGiftActivity from the Dagger graph. attach must run
 * first: it resolves each field's binding by type key, plus the members binding of BaseActivity.
 * getDependencies reports all of them as members-injection dependencies. injectMembers then copies
 * each binding's value into the activity and hands off to the BaseActivity binding for the
 * inherited fields. get() builds an instance with the no-argument constructor and injects it.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class Injector of {@link com.solrolor.activity.AcceptRealGiftActivity}.
 */
public final class AcceptRealGiftActivity$$InjectAdapter extends Binding<AcceptRealGiftActivity>
    implements MembersInjector<AcceptRealGiftActivity>, Provider<AcceptRealGiftActivity> {
  /**
   * Each binding field stays null until attach runs; injectMembers dereferences them, so calling
   * it earlier throws a NullPointerException.
   */
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ProfileManager> profileManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<CommonOrmService> commonOrmService;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseActivity> supertype;

  public AcceptRealGiftActivity$$InjectAdapter() {
    // The first key is the provision key and the "members/" key is the members-injection key;
    // false means unscoped, and the activity class is recorded as what required the binding.
    super("com.solrolor.activity.AcceptRealGiftActivity", "members/com.solrolor.activity.AcceptRealGiftActivity", false, AcceptRealGiftActivity.class);
  }

  /**
   * Used internally link bindings/provides methods.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", AcceptRealGiftActivity.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", AcceptRealGiftActivity.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", AcceptRealGiftActivity.class, getClass().getClassLoader());
    commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", AcceptRealGiftActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", AcceptRealGiftActivity.class, getClass().getClassLoader());
    // For the supertype, the extra flags say BaseActivity need not have injectable members of its
    // own, and it is requested as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", AcceptRealGiftActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to provide dependencies and members to the dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because construction
    // takes no dependencies; only field injection does.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of the current injector's supertype.
   */
  @Override
  public AcceptRealGiftActivity get() {
    AcceptRealGiftActivity result = new AcceptRealGiftActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies and members into an instance of the injector's supertype.
   */
  @Override
  public void injectMembers(AcceptRealGiftActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.profileManager = profileManager.get();
    object.thriftConnector = thriftConnector.get();
    object.commonOrmService = commonOrmService.get();
    object.mainConfigManager = mainConfigManager.get();
    // This class's fields are assigned first, then the parent binding sets the fields declared in
    // BaseActivity.
    supertype.injectMembers(object);
  }
}
