/*
 * Lets Dagger 1 build and inject CodaPayWebActivity. attach resolves the MetricsReporter binding
 * and the BaseActivity members binding, getDependencies declares both as members-injection
 * dependencies, and injectMembers sets the reporter before delegating to the supertype binding.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CodaPayWebActivity$$InjectAdapter extends Binding<CodaPayWebActivity> implements MembersInjector<CodaPayWebActivity>, Provider<CodaPayWebActivity> {
    private Binding<MetricsReporter> metricsReporter;
    private Binding<BaseActivity> supertype;

    public CodaPayWebActivity$$InjectAdapter() {
        super("com.solrolor.activity.CodaPayWebActivity", "members/com.solrolor.activity.CodaPayWebActivity", false, CodaPayWebActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.metricsReporter = (Binding) linker.requestBinding("com.solrolor.report.MetricsReporter", CodaPayWebActivity.class, getClass().getClassLoader());
        // The false flag lets the superclass have no injectable fields of its own, and the true
        // flag marks the request as a library binding.
        this.supertype = (Binding) linker.requestBinding("members/com.solrolor.activity.BaseActivity", CodaPayWebActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.metricsReporter);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public CodaPayWebActivity get() {
        CodaPayWebActivity result = new CodaPayWebActivity();
        // Each call returns a new activity with every field already injected, because the binding
        // is not a singleton.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CodaPayWebActivity object) {
        object.metricsReporter = this.metricsReporter.get();
        this.supertype.injectMembers(object);
    }
}
