/*
 * Dagger adapter for PersistenceModule that creates the module and registers two bindings keyed by
 * class name, one for DatabaseHelper and one for CommonOrmService. When the graph is linked, each
 * binding asks the Linker for its own dependency: Application for the helper, and DatabaseHelper
 * for the service. Each get() then passes the resolved value to the matching module method. Asking
 * for CommonOrmService therefore resolves DatabaseHelper first, which in turn needs an Application
 * binding from another module.
 */
package com.solrolor.ormlite;

import com.solrolor.Application;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Module adapter for {@link PersistenceModule}.
 */
public final class PersistenceModule$$ModuleAdapter extends ModuleAdapter<PersistenceModule> {
    /**
     * These arrays are empty: the module declares no injection entry points, no static injections
     * and no included modules.
     */
    private static final String[] INJECTS = {
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public PersistenceModule$$ModuleAdapter() {
        // complete is false because Application is bound outside this module. library is true, so
        // bindings here that nothing uses are not reported as errors.
        super(PersistenceModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override
    public PersistenceModule newModule() {
        return new PersistenceModule();
    }

    /**
     * Used to get a set of {@link Binding} for each binding method in a module.
     */
    @Override
    public void getBindings(BindingsGroup map, PersistenceModule module) {
        // The keys are fully qualified class names. They must match the strings in requestBinding
        // and in each ProvidesBinding constructor, or the linker cannot find the binding.
        map.contributeProvidesBinding("com.solrolor.ormlite.CommonOrmService", new ProvideCommonOrmServiceProvidesAdapter(module));
        map.contributeProvidesBinding("com.solrolor.ormlite.DatabaseHelper", new ProvideDatabaseHelperProvidesAdapter(module));
    }

    /**
     * An adapter of {@link PersistenceModule#provideCommonOrmService} and used to provide an
     * injectable type.
     *
     * @see PersistenceModule#provideCommonOrmService
     */
    public static final class ProvideCommonOrmServiceProvidesAdapter extends ProvidesBinding<CommonOrmService> implements Provider<CommonOrmService> {
        private final PersistenceModule module;

        private Binding<DatabaseHelper> helper;

        public ProvideCommonOrmServiceProvidesAdapter(PersistenceModule module) {
            // The true argument marks the binding as a singleton, matching @Singleton on the
            // module method, so the linker reuses the first instance it gets.
            super("com.solrolor.ormlite.CommonOrmService", true, "com.solrolor.ormlite.PersistenceModule", "provideCommonOrmService");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // attach has to run before get(); until then helper is null.
            helper = (Binding<DatabaseHelper>) linker.requestBinding("com.solrolor.ormlite.DatabaseHelper", PersistenceModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting helper here lets the linker check and order the dependency before this
            // binding is used.
            getBindings.add(helper);
        }

        @Override
        public CommonOrmService get() {
            return module.provideCommonOrmService(helper.get());
        }
    }

    /**
     * An adapter of {@link PersistenceModule#provideDatabaseHelper} and used to provide an
     * injectable type.
     *
     * @see PersistenceModule#provideDatabaseHelper
     */
    public static final class ProvideDatabaseHelperProvidesAdapter extends ProvidesBinding<DatabaseHelper> implements Provider<DatabaseHelper> {
        private final PersistenceModule module;

        private Binding<Application> application;

        public ProvideDatabaseHelperProvidesAdapter(PersistenceModule module) {
            super("com.solrolor.ormlite.DatabaseHelper", true, "com.solrolor.ormlite.PersistenceModule", "provideDatabaseHelper");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Application is looked up by key from another module, since this module is not
            // complete on its own.
            application = (Binding<Application>) linker.requestBinding("com.solrolor.Application", PersistenceModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public DatabaseHelper get() {
            return module.provideDatabaseHelper(application.get());
        }
    }
}
