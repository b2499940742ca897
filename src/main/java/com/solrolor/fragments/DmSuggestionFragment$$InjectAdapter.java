/*
 * Gives Dagger the injector for DmSuggestionFragment. attach looks up bindings for its three
 * injected fields and a members binding for BaseFragment, and getDependencies hands all four to
 * the graph. injectMembers assigns the fields and then defers to the BaseFragment injector. The
 * DMAddonGiftFragment adapter reaches this class through its own supertype binding, so one object
 * is filled class by class. The binding fields stay null until attach has run.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation which injects the annotated
 * fields of type {@code com.solrolor.fragments.DmSuggestionFragment}.
 */
public final class DmSuggestionFragment$$InjectAdapter extends Binding<DmSuggestionFragment>
    implements MembersInjector<DmSuggestionFragment>, Provider<DmSuggestionFragment> {
  private Binding<CommonOrmService> commonOrmService;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<MetricsReporter> metricsReporter;
  /**
   * Members-only binding that fills the fields BaseFragment declares, not a provider of a new
   * BaseFragment.
   */
  private Binding<BaseFragment> supertype;

  public DmSuggestionFragment$$InjectAdapter() {
    // The false singleton flag means no instance is cached, so each get call creates a new
    // fragment.
    super("com.solrolor.fragments.DmSuggestionFragment", "members/com.solrolor.fragments.DmSuggestionFragment", false, DmSuggestionFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", DmSuggestionFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", DmSuggestionFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", DmSuggestionFragment.class, getClass().getClassLoader());
    // Requests the members/ key of the parent class, and the false flag allows BaseFragment to
    // have no injectable fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", DmSuggestionFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all field dependencies and the supertype's members binding
   * to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(metricsReporter);
    // All four are members dependencies because construction itself takes no injected arguments.
    injectMembersBindings.add(supertype);
  }

  @Override
  public DmSuggestionFragment get() {
    // Built with the no-argument constructor and then filled through the same path as an existing
    // instance.
    DmSuggestionFragment result = new DmSuggestionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DmSuggestionFragment object) {
    object.commonOrmService = commonOrmService.get();
    object.mainConfigManager = mainConfigManager.get();
    object.metricsReporter = metricsReporter.get();
    // Called last, so this class's fields are set before the parent class's injector runs.
    supertype.injectMembers(object);
  }

}
