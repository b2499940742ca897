package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a collection of all valid methods for obtaining an instance
 * for a particular type.
 */
public final class ReportUserActivity$$InjectAdapter extends Binding<ReportUserActivity>
        implements MembersInjector<ReportUserActivity>, Provider<ReportUserActivity> {
    /**
     * All four bindings stay null until attach() fills them.
     */
    private Binding<ThriftConnector> thriftConnector;
    private Binding<MainConfigManager> mainConfigManager;
    private Binding<MetricsReporter> metricsReporter;
    private Binding<BaseActivity> supertype;

    public ReportUserActivity$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key. false means
        // the binding is not a singleton.
        super("com.solrolor.activity.ReportUserActivity", "members/com.solrolor.activity.ReportUserActivity", false, ReportUserActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", ReportUserActivity.class, getClass().getClassLoader());
        mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", ReportUserActivity.class, getClass().getClassLoader());
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", ReportUserActivity.class, getClass().getClassLoader());
        // BaseActivity is requested by its members key with mustHaveInjections false and library
        // true. Its fields, including the profileManager used when sending a report, come from the
        // same graph.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", ReportUserActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependencies for dependants of this type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members-injection set. get() uses a no-arg constructor, so
        // getBindings stays empty.
        injectMembersBindings.add(thriftConnector);
        injectMembersBindings.add(mainConfigManager);
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<ReportUserActivity>}.
     */
    @Override
    public ReportUserActivity get() {
        // The system normally creates activities, not this method. For those instances only
        // injectMembers applies.
        ReportUserActivity result = new ReportUserActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<ReportUserActivity>}.
     */
    @Override
    public void injectMembers(ReportUserActivity object) {
        // thriftConnector is needed only when the report button is pressed. mainConfigManager is
        // read earlier, in onCreate.
        object.thriftConnector = thriftConnector.get();
        object.mainConfigManager = mainConfigManager.get();
        object.metricsReporter = metricsReporter.get();
        // Subclass fields are set first, then BaseActivity's own @Inject fields.
        supertype.injectMembers(object);
    }

}
