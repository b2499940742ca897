/*
 * Lets Dagger 1 build and inject CropperActivity. attach must run first to resolve the
 * MetricsReporter, MainConfigManager and BaseActivity members bindings. getDependencies reports
 * all three as members-injection dependencies, and injectMembers sets the two fields on the
 * activity before passing the inherited ones to the supertype binding.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CropperActivity$$InjectAdapter extends Binding<CropperActivity> implements MembersInjector<CropperActivity>, Provider<CropperActivity> {
    private Binding<MainConfigManager> mainConfigManager;
    private Binding<MetricsReporter> metricsReporter;
    private Binding<BaseActivity> supertype;

    public CropperActivity$$InjectAdapter() {
        // The first key is used to provide a new instance and the "members/" key to inject an
        // existing one; false leaves the binding unscoped.
        super("com.solrolor.activity.CropperActivity", "members/com.solrolor.activity.CropperActivity", false, CropperActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.metricsReporter = (Binding) linker.requestBinding("com.solrolor.report.MetricsReporter", CropperActivity.class, getClass().getClassLoader());
        this.mainConfigManager = (Binding) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", CropperActivity.class, getClass().getClassLoader());
        this.supertype = (Binding) linker.requestBinding("members/com.solrolor.activity.BaseActivity", CropperActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.metricsReporter);
        injectMembersBindings.add(this.mainConfigManager);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public CropperActivity get() {
        CropperActivity result = new CropperActivity();
        injectMembers(result);
        // Returns a new activity on each call, with every injected field already set.
        return result;
    }

    @Override
    public void injectMembers(CropperActivity object) {
        object.metricsReporter = this.metricsReporter.get();
        object.mainConfigManager = this.mainConfigManager.get();
        // Delegation comes last, after both of this class's own fields have been assigned.
        this.supertype.injectMembers(object);
    }
}
