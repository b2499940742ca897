package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RewardsFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Looking up dependencies and
 * <li>Calling members injection methods in the proper order.
 * </ul>
 */
public final class RewardsFragment$$InjectAdapter extends Binding<RewardsFragment> implements MembersInjector<RewardsFragment>, Provider<RewardsFragment> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<AchievementManager> achievementManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<BaseLazyLoadingFragment> supertype;

  /**
   * Provide key and members key both name RewardsFragment. The binding is not a singleton, so each
   * get() builds a new fragment.
   */
  public RewardsFragment$$InjectAdapter() {
    super("com.solrolor.fragments.RewardsFragment", "members/com.solrolor.fragments.RewardsFragment", false, RewardsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", RewardsFragment.class, getClass().getClassLoader());
    achievementManager = (Binding<AchievementManager>) linker.requestBinding("com.solrolor.data.managers.AchievementManager", RewardsFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", RewardsFragment.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", RewardsFragment.class, getClass().getClassLoader());
    // Requests BaseLazyLoadingFragment's members binding with mustHaveInjections false and library
    // true. This lets the superclass's @Inject fields be linked as well.
    supertype = (Binding<BaseLazyLoadingFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseLazyLoadingFragment", RewardsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four managers and the supertype are field-injection dependencies. The fragment has no
    // constructor dependencies, so getBindings is left empty.
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(achievementManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<RewardsFragment>}.
   */
  @Override
  public RewardsFragment get() {
    // Built through the no-arg constructor, then fully injected before it is returned.
    RewardsFragment result = new RewardsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<RewardsFragment>}.
   */
  @Override
  public void injectMembers(RewardsFragment object) {
    object.metricsReporter = metricsReporter.get();
    object.achievementManager = achievementManager.get();
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    // This class's four fields are assigned first, then the supertype binding injects
    // BaseLazyLoadingFragment's fields on the same object.
    supertype.injectMembers(object);
  }

}
