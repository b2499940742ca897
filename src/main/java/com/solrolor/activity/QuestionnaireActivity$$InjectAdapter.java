package com.solrolor.activity;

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
public final class QuestionnaireActivity$$InjectAdapter extends Binding<QuestionnaireActivity>
        implements MembersInjector<QuestionnaireActivity>, Provider<QuestionnaireActivity> {
    private Binding<MetricsReporter> metricsReporter;
    private Binding<MainConfigManager> mainConfigManager;
    /**
     * All three bindings stay null until attach() fills them.
     */
    private Binding<BaseActivity> supertype;

    public QuestionnaireActivity$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key. false means
        // the binding is not a singleton.
        super("com.solrolor.activity.QuestionnaireActivity", "members/com.solrolor.activity.QuestionnaireActivity", false, QuestionnaireActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", QuestionnaireActivity.class, getClass().getClassLoader());
        mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", QuestionnaireActivity.class, getClass().getClassLoader());
        // BaseActivity is requested by its members key with mustHaveInjections false and library
        // true, so the superclass fields come from the same graph.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrolor.activity.BaseActivity", QuestionnaireActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependencies for dependants of this type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members-injection set. get() uses a no-arg constructor, so
        // getBindings stays empty.
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(mainConfigManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<QuestionnaireActivity>}.
     */
    @Override
    public QuestionnaireActivity get() {
        // The system normally creates activities, not this method. For those instances only
        // injectMembers applies.
        QuestionnaireActivity result = new QuestionnaireActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<QuestionnaireActivity>}.
     */
    @Override
    public void injectMembers(QuestionnaireActivity object) {
        object.metricsReporter = metricsReporter.get();
        // mainConfigManager must be set before onCreate passes it to DisplayUtil.setTheme.
        object.mainConfigManager = mainConfigManager.get();
        // Subclass fields are set first, then BaseActivity's own @Inject fields.
        supertype.injectMembers(object);
    }

}
