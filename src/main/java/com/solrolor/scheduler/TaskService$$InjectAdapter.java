/*
 * Dagger 1 binding that creates TaskService instances and fills their five @Inject fields. attach
 * must run before get or injectMembers, since it resolves the Binding fields those methods read;
 * before that they are null. get builds a new TaskService and calls injectMembers, which assigns
 * each field from its binding and then lets the GcmTaskService supertype binding inject inherited
 * members. getDependencies reports all six bindings as members-injection dependencies so the graph
 * can be checked for cycles.
 */
package com.solrolor.scheduler;

import com.google.android.gms.gcm.GcmTaskService;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TaskService$$InjectAdapter extends Binding<TaskService> implements MembersInjector<TaskService>, Provider<TaskService> {
    private Binding<BusProvider> busProvider;
    private Binding<ProfileManager> profileManager;
    private Binding<ThriftConnector> thriftConnector;
    private Binding<MetricsReporter> metricsReporter;
    private Binding<CommonOrmService> commonOrmService;
    private Binding<GcmTaskService> supertype;

    public TaskService$$InjectAdapter() {
        // Arguments are the provider key, the members-injection key, a false flag for the third
        // parameter, and the bound class.
        super("com.solrolor.scheduler.TaskService", "members/com.solrolor.scheduler.TaskService", false, TaskService.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names; the cast is unchecked because requestBinding
        // returns an untyped binding.
        commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", TaskService.class, getClass().getClassLoader());
        profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", TaskService.class, getClass().getClassLoader());
        busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", TaskService.class, getClass().getClassLoader());
        thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", TaskService.class, getClass().getClassLoader());
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", TaskService.class, getClass().getClassLoader());
        // The supertype is requested under its members/ key, so only field injection of
        // GcmTaskService is resolved, not a way to construct it.
        supertype = (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService", TaskService.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six are added to the members set and none to getBindings, because TaskService is
        // built with a plain constructor and takes everything through fields.
        injectMembersBindings.add(commonOrmService);
        injectMembersBindings.add(profileManager);
        injectMembersBindings.add(busProvider);
        injectMembersBindings.add(thriftConnector);
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new instance with all members injected.
     */
    @Override
    public TaskService get() {
        // Uses the no-argument constructor, so TaskService must keep one for this binding to
        // compile.
        TaskService result = new TaskService();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link javax.inject.Inject} annotated fields of the given
     * instance, then the members of its super class.
     */
    @Override
    public void injectMembers(TaskService object) {
        // Each get() delegates to that dependency's own binding, which decides whether a shared or
        // new instance is returned.
        object.commonOrmService = commonOrmService.get();
        object.profileManager = profileManager.get();
        object.busProvider = busProvider.get();
        object.thriftConnector = thriftConnector.get();
        object.metricsReporter = metricsReporter.get();
        // Runs after this class's own fields, so inherited members are injected last.
        supertype.injectMembers(object);
    }

}
