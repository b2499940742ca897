/*
 * Dagger binding that builds a RewardsActivity and fills its injected fields. attach looks up a
 * binding for each dependency by key through the Linker, and getDependencies reports those
 * bindings to the graph. get constructs the activity and then calls injectMembers, which copies
 * one value from each binding into the matching field and then lets BaseActivity's members binding
 * fill the inherited fields. attach must run before get or injectMembers, because every binding
 * field stays null until it does.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RewardsActivity$$InjectAdapter extends Binding<RewardsActivity> implements MembersInjector<RewardsActivity>, Provider<RewardsActivity> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<AchievementManager> achievementManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseActivity> supertype;

  public RewardsActivity$$InjectAdapter() {
    // The first key serves requests for the activity itself and the "members/" key serves field
    // injection only; false marks it as not a singleton, so each get() returns a new instance.
    super("com.solrolor.activity.RewardsActivity", "members/com.solrolor.activity.RewardsActivity", false, RewardsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", RewardsActivity.class, getClass().getClassLoader());
    achievementManager = (Binding<AchievementManager>) linker.requestBinding("com.solrolor.data.managers.AchievementManager", RewardsActivity.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", RewardsActivity.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", RewardsActivity.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", RewardsActivity.class, getClass().getClassLoader());
    // The "members/" key requests BaseActivity's field-injection binding rather than a way to
    // construct a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", RewardsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, since the activity is
    // built with its no-argument constructor.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(achievementManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RewardsActivity get() {
    RewardsActivity result = new RewardsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RewardsActivity object) {
    object.metricsReporter = metricsReporter.get();
    object.achievementManager = achievementManager.get();
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    object.mainConfigManager = mainConfigManager.get();
    // Running last fills the inherited BaseActivity fields as well, after this class's five fields
    // are set.
    supertype.injectMembers(object);
  }

}
