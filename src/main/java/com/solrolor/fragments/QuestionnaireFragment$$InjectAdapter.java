package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which injects members into
 * an existing instance.
 */
public final class QuestionnaireFragment$$InjectAdapter extends Binding<QuestionnaireFragment> implements MembersInjector<QuestionnaireFragment>, Provider<QuestionnaireFragment> {
  private Binding<BusProvider> bus;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<QuestionsAndGuessesManager> questionsAndGuessesManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<BaseFragment> supertype;

  /**
   * Provide key and members key for this fragment. false means it is not a singleton.
   */
  public QuestionnaireFragment$$InjectAdapter() {
    super("com.solrolor.fragments.QuestionnaireFragment", "members/com.solrolor.fragments.QuestionnaireFragment", false, QuestionnaireFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match what the object graph provides.
    bus = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", QuestionnaireFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", QuestionnaireFragment.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", QuestionnaireFragment.class, getClass().getClassLoader());
    questionsAndGuessesManager = (Binding<QuestionsAndGuessesManager>) linker.requestBinding("com.solrolor.data.managers.QuestionsAndGuessesManager", QuestionnaireFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", QuestionnaireFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", QuestionnaireFragment.class, getClass().getClassLoader());
    // The members key for BaseFragment, so its own @Inject fields are filled by its adapter.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", QuestionnaireFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding for the injectable dependencies for this binding.
   * If this binding does not require constructor injection, populate the
   * {@code injectMembersBindings} set. If it does, leave {@code
   * injectMembersBindings} untouched and return the {@link Binding}s for
   * constructor parameters.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // No constructor injection here; every dependency is a members binding.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(questionsAndGuessesManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(QuestionnaireFragment object) {
    // Assigns the package-private @Inject fields directly, which works because this class is in
    // the same package.
    object.bus = bus.get();
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    object.questionsAndGuessesManager = questionsAndGuessesManager.get();
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    // The base class members are injected after this class's fields.
    supertype.injectMembers(object);
  }

  /**
   * Returns a fully injected instance of this key's type. The returned
   * instance will be passed to {@link #injectMembers} before returning if
   * this key requires member injections.
   */
  @Override
  public QuestionnaireFragment get() {
    // Uses the no-argument constructor, then fills the fields.
    QuestionnaireFragment result = new QuestionnaireFragment();
    injectMembers(result);
    return result;
  }

}
