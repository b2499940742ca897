/*
 * Dagger wiring for AcceptRealGiftVerifyPhoneNumberFragment. attach resolves the MetricsReporter
 * and ThriftConnector bindings and BaseFragment's members binding. getDependencies reports all
 * three as members-injection dependencies. get constructs a fresh fragment and passes it to
 * injectMembers. injectMembers fills the reporter and connector fields, then delegates to the
 * BaseFragment binding for inherited fields. attach must run before either get or injectMembers,
 * because the bindings are resolved there.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AcceptRealGiftVerifyPhoneNumberFragment$$InjectAdapter extends Binding<AcceptRealGiftVerifyPhoneNumberFragment> implements MembersInjector<AcceptRealGiftVerifyPhoneNumberFragment>, Provider<AcceptRealGiftVerifyPhoneNumberFragment> {
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<BaseFragment> supertype;

  public AcceptRealGiftVerifyPhoneNumberFragment$$InjectAdapter() {
    // The plain key serves requests for the fragment itself and the "members/" key serves field
    // injection; NOT_SINGLETON means get always builds a new instance.
    super("com.solrolor.fragments.AcceptRealGiftVerifyPhoneNumberFragment", "members/com.solrolor.fragments.AcceptRealGiftVerifyPhoneNumberFragment", NOT_SINGLETON, AcceptRealGiftVerifyPhoneNumberFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(final Linker linker) {
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", AcceptRealGiftVerifyPhoneNumberFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", AcceptRealGiftVerifyPhoneNumberFragment.class, getClass().getClassLoader());
    // Only BaseFragment's members binding is requested, so its injected fields are set on this
    // fragment rather than on a separate object.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", AcceptRealGiftVerifyPhoneNumberFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AcceptRealGiftVerifyPhoneNumberFragment get() {
    final AcceptRealGiftVerifyPhoneNumberFragment result = new AcceptRealGiftVerifyPhoneNumberFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final AcceptRealGiftVerifyPhoneNumberFragment object) {
    object.metricsReporter = metricsReporter.get();
    object.thriftConnector = thriftConnector.get();
    // Runs after this class's own fields, so the subclass and superclass fields are filled on the
    // same object in one pass.
    supertype.injectMembers(object);
  }

}
