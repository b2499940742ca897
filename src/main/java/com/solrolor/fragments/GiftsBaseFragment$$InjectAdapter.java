/*
 * Supplies Dagger's members injection for GiftsBaseFragment. attach asks the Linker for one
 * binding per injected field, plus the BaseFragment members binding. getDependencies reports those
 * bindings so the graph can link them. injectMembers then copies each binding's value into the
 * fragment. attach must run before the other two methods, because until then every binding field
 * is null.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code members/com.solrolor.fragments.GiftsBaseFragment}
 */
public final class GiftsBaseFragment$$InjectAdapter extends Binding<GiftsBaseFragment>
        implements MembersInjector<GiftsBaseFragment> {
    /**
     * Each of these fields holds the linked binding for one injected field of the fragment, and
     * each stays null until attach assigns it.
     */
    private Binding<ThriftConnector> thriftConnector;
    private Binding<GiftsManager> giftsManager;
    private Binding<ContactsManager> contactsManager;
    private Binding<MetricsReporter> metricsReporter;
    private Binding<DirectRequestManager> directRequestManager;
    private Binding<SubscriptionManager> subscriptionManager;
    private Binding<MainConfigManager> mainConfigManager;
    private Binding<ProfileManager> profileManager;
    private Binding<CommonOrmService> commonOrmService;
    /**
     * Members binding of BaseFragment, used to fill the inherited fields after this class's own
     * fields are set.
     */
    private Binding<BaseFragment> supertype;

    public GiftsBaseFragment$$InjectAdapter() {
        // The provide key is null because this binding only injects members into an existing
        // fragment and never constructs one; false marks it as not a singleton.
        super(null, "members/com.solrolor.fragments.GiftsBaseFragment", false, GiftsBaseFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names, and GiftsBaseFragment.class is passed as the
        // requester of each binding.
        thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", GiftsBaseFragment.class, getClass().getClassLoader());
        giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", GiftsBaseFragment.class, getClass().getClassLoader());
        contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", GiftsBaseFragment.class, getClass().getClassLoader());
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", GiftsBaseFragment.class, getClass().getClassLoader());
        directRequestManager = (Binding<DirectRequestManager>) linker.requestBinding("com.solrolor.data.managers.DirectRequestManager", GiftsBaseFragment.class, getClass().getClassLoader());
        subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", GiftsBaseFragment.class, getClass().getClassLoader());
        mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", GiftsBaseFragment.class, getClass().getClassLoader());
        profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", GiftsBaseFragment.class, getClass().getClassLoader());
        commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", GiftsBaseFragment.class, getClass().getClassLoader());
        // The supertype is requested by its members key with two extra flags, false and true,
        // unlike the plain dependency requests above.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", GiftsBaseFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All ten bindings go into the members-injection set and none into getBindings, since
        // every dependency here is consumed by field injection rather than by a constructor.
        injectMembersBindings.add(thriftConnector);
        injectMembersBindings.add(giftsManager);
        injectMembersBindings.add(contactsManager);
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(directRequestManager);
        injectMembersBindings.add(subscriptionManager);
        injectMembersBindings.add(mainConfigManager);
        injectMembersBindings.add(profileManager);
        injectMembersBindings.add(commonOrmService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Injects any member fields on the given object.
     */
    @Override
    public void injectMembers(GiftsBaseFragment object) {
        // Each get() returns the value from its linked binding, assigned straight into the
        // fragment's package-visible field.
        object.thriftConnector = thriftConnector.get();
        object.giftsManager = giftsManager.get();
        object.contactsManager = contactsManager.get();
        object.metricsReporter = metricsReporter.get();
        object.directRequestManager = directRequestManager.get();
        object.subscriptionManager = subscriptionManager.get();
        object.mainConfigManager = mainConfigManager.get();
        object.profileManager = profileManager.get();
        object.commonOrmService = commonOrmService.get();
        // Inherited BaseFragment fields are injected last through the supertype binding, so one
        // call fills the whole class hierarchy.
        supertype.injectMembers(object);
    }
}
