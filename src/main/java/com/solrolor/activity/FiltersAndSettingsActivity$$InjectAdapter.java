/*
 * Wires dependencies into a FiltersAndSettingsActivity through Dagger's runtime binding model.
 * attach asks the Linker for one Binding per service, plus a members binding for BaseActivity.
 * getDependencies reports those bindings to the graph, and injectMembers reads a value from each
 * one and writes it into the activity's fields. The Linker must call attach before get or
 * injectMembers runs, because the Binding fields stay null until then. get builds a new activity
 * with its no-argument constructor and then injects it, while injectMembers alone fills an
 * instance that already exists, such as one the Android framework created.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;
import com.solrolor.xmpp.ChatClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link FiltersAndSettingsActivity}'s members.
 */
public final class FiltersAndSettingsActivity$$InjectAdapter extends Binding<FiltersAndSettingsActivity>
    implements MembersInjector<FiltersAndSettingsActivity>, Provider<FiltersAndSettingsActivity> {
  /**
   * Each Binding field is assigned in attach and read on every injectMembers call, so it is null
   * until the Linker has attached this adapter.
   */
  private Binding<ChatClient> chatClient;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ProfileManager> profileManager;
  private Binding<CommonOrmService> commonOrmService;
  private Binding<BuildConfigHelper> buildConfigHelper;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SubscriptionManager> subscriptionManager;
  /**
   * Members-only binding for the BaseActivity part of the object, used to fill the superclass's
   * own injected fields after this class's.
   */
  private Binding<BaseActivity> supertype;

  public FiltersAndSettingsActivity$$InjectAdapter() {
    // The provide key is the plain class name and the members key carries the "members/" prefix;
    // false marks the binding as not a singleton, so each get returns a fresh activity.
    super("com.solrolor.activity.FiltersAndSettingsActivity", "members/com.solrolor.activity.FiltersAndSettingsActivity", false, FiltersAndSettingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    chatClient = (Binding<ChatClient>) linker.requestBinding("com.solrolor.xmpp.ChatClient", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    buildConfigHelper = (Binding<BuildConfigHelper>) linker.requestBinding("com.solrolor.common.BuildConfigHelper", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", FiltersAndSettingsActivity.class, getClass().getClassLoader());
    // Requested by its members key with the flags false and true, so BaseActivity need not declare
    // injections of its own and may come from a library module.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", FiltersAndSettingsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // activity is built with its default constructor and needs only field injection.
    injectMembersBindings.add(chatClient);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(buildConfigHelper);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FiltersAndSettingsActivity get() {
    FiltersAndSettingsActivity result = new FiltersAndSettingsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FiltersAndSettingsActivity object) {
    object.chatClient = chatClient.get();
    object.metricsReporter = metricsReporter.get();
    object.profileManager = profileManager.get();
    object.commonOrmService = commonOrmService.get();
    object.buildConfigHelper = buildConfigHelper.get();
    object.thriftConnector = thriftConnector.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    // The superclass's members are injected last, after this class's fields are set.
    supertype.injectMembers(object);
  }

}
