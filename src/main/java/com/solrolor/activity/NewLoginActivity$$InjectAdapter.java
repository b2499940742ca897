/*
 * Supplies NewLoginActivity instances and fills their injected fields through Dagger's runtime
 * linking. attach runs first and resolves one Binding for each injected dependency, plus a members
 * binding for FBBaseActivity. getDependencies reports those bindings to the graph. injectMembers
 * then copies each binding's value into the activity's package-private fields and passes the same
 * object on to the superclass binding, and get combines construction with that injection.
 */
package com.solrolor.activity;

import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.StopWatchManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link NewLoginActivity}.
 */
public final class NewLoginActivity$$InjectAdapter extends Binding<NewLoginActivity> implements MembersInjector<NewLoginActivity>, Provider<NewLoginActivity> {
  /**
   * Each field holds the binding for one injected field of NewLoginActivity; all stay null until
   * attach runs, so getDependencies and injectMembers must come after it.
   */
  private Binding<GAManager> gaManager;
  private Binding<RestConnector> restConnector;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<StopWatchManager> stopWatchManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<FirebaseDBConfigManager> firebaseDBConfigManager;
  /**
   * Fills the fields that FBBaseActivity itself declares for injection; it is called last in
   * injectMembers.
   */
  private Binding<FBBaseActivity> supertype;

  public NewLoginActivity$$InjectAdapter() {
    // Registers the type key (the class name) and the members key (the same name prefixed with
    // members/); false is passed as the singleton flag.
    super("com.solrolor.activity.NewLoginActivity", "members/com.solrolor.activity.NewLoginActivity", false, NewLoginActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names, so each dependency resolves to whatever the graph
    // binds for that type, with NewLoginActivity recorded as the class requiring it.
    gaManager = (Binding<GAManager>) linker.requestBinding("com.solrolor.report.GAManager", NewLoginActivity.class, getClass().getClassLoader());
    restConnector = (Binding<RestConnector>) linker.requestBinding("com.solrolor.api.RestConnector", NewLoginActivity.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", NewLoginActivity.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", NewLoginActivity.class, getClass().getClassLoader());
    stopWatchManager = (Binding<StopWatchManager>) linker.requestBinding("com.solrolor.utils.StopWatchManager", NewLoginActivity.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", NewLoginActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", NewLoginActivity.class, getClass().getClassLoader());
    firebaseDBConfigManager = (Binding<FirebaseDBConfigManager>) linker.requestBinding("com.solrolor.data.managers.FirebaseDBConfigManager", NewLoginActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members key rather than its type key, so only its field
    // injection is linked, not a way to construct FBBaseActivity.
    supertype = (Binding<FBBaseActivity>) linker.requestBinding("members/com.solrolor.activity.FBBaseActivity", NewLoginActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // activity is built with a no-argument constructor and all dependencies arrive through fields.
    injectMembersBindings.add(gaManager);
    injectMembersBindings.add(restConnector);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(stopWatchManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(firebaseDBConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public NewLoginActivity get() {
    // Builds a fresh instance on each call and injects it the same way an existing instance would
    // be.
    NewLoginActivity result = new NewLoginActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Sets all injected fields of the given object.
   */
  @Override
  public void injectMembers(NewLoginActivity object) {
    // This class's fields are set first and the superclass's fields last; each get() asks the
    // linked binding for its current instance.
    object.gaManager = gaManager.get();
    object.restConnector = restConnector.get();
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    object.stopWatchManager = stopWatchManager.get();
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    object.firebaseDBConfigManager = firebaseDBConfigManager.get();
    supertype.injectMembers(object);
  }

}
