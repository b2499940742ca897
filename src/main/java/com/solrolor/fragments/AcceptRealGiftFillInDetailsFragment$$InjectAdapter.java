/*
 * Dagger wiring for AcceptRealGiftFillInDetailsFragment. attach resolves the MetricsReporter
 * binding and BaseFragment's members binding. getDependencies reports both as members-injection
 * dependencies. get builds a fresh fragment and injects it. injectMembers sets the reporter field,
 * then lets the BaseFragment binding fill the inherited fields. attach must come first, since both
 * binding fields are null before it runs.
 */
package com.solrolor.fragments;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AcceptRealGiftFillInDetailsFragment$$InjectAdapter extends Binding<AcceptRealGiftFillInDetailsFragment> implements MembersInjector<AcceptRealGiftFillInDetailsFragment>, Provider<AcceptRealGiftFillInDetailsFragment> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<BaseFragment> supertype;

  public AcceptRealGiftFillInDetailsFragment$$InjectAdapter() {
    // A provider key and a "members/" key for the same class; NOT_SINGLETON means each get returns
    // a new fragment.
    super("com.solrolor.fragments.AcceptRealGiftFillInDetailsFragment", "members/com.solrolor.fragments.AcceptRealGiftFillInDetailsFragment", NOT_SINGLETON, AcceptRealGiftFillInDetailsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(final Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", AcceptRealGiftFillInDetailsFragment.class, getClass().getClassLoader());
    // Requests only BaseFragment's field injector, so inherited injected fields, such as the bus
    // this fragment posts on, are filled without constructing a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", AcceptRealGiftFillInDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AcceptRealGiftFillInDetailsFragment get() {
    final AcceptRealGiftFillInDetailsFragment result = new AcceptRealGiftFillInDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final AcceptRealGiftFillInDetailsFragment object) {
    object.metricsReporter = metricsReporter.get();
    // Runs after this class's own field so that one object carries both sets of values.
    supertype.injectMembers(object);
  }

}
