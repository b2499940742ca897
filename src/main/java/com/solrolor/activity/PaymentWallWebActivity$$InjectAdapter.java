package com.solrolor.activity;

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
public final class PaymentWallWebActivity$$InjectAdapter extends Binding<PaymentWallWebActivity>
        implements MembersInjector<PaymentWallWebActivity>, Provider<PaymentWallWebActivity> {
    /**
     * Both bindings stay null until attach() fills them.
     */
    private Binding<MetricsReporter> metricsReporter;
    private Binding<BaseActivity> supertype;

    public PaymentWallWebActivity$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key. false means
        // the binding is not a singleton.
        super("com.solrolor.activity.PaymentWallWebActivity", "members/com.solrolor.activity.PaymentWallWebActivity", false, PaymentWallWebActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", PaymentWallWebActivity.class, getClass().getClassLoader());
        // BaseActivity is requested by its members key with mustHaveInjections false and library
        // true. This lets the superclass fields be injected through the same graph.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", PaymentWallWebActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependencies for dependants of this type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only into the members-injection set. get() calls a no-arg constructor,
        // so getBindings stays empty.
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<PaymentWallWebActivity>}.
     */
    @Override
    public PaymentWallWebActivity get() {
        PaymentWallWebActivity result = new PaymentWallWebActivity();
        // The system normally creates activities, not this method. For those instances only
        // injectMembers applies.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<PaymentWallWebActivity>}.
     */
    @Override
    public void injectMembers(PaymentWallWebActivity object) {
        // metricsReporter must be set before onResume and onPause call it.
        object.metricsReporter = metricsReporter.get();
        // The subclass field is set first, then BaseActivity's own @Inject fields.
        supertype.injectMembers(object);
    }

}
