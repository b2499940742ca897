/*
 * Supplies GroupProfilesFragment with its ten injected fields through Dagger's binding model. The
 * linker first calls attach, which looks up one binding per field by its type-name key.
 * getDependencies then reports all of those bindings as members-injection dependencies.
 * injectMembers copies each binding's value into the matching fragment field, and get builds a
 * fresh fragment and runs the same injection. Both get and injectMembers dereference the binding
 * fields, so attach must have run first or each of those fields is still null.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GroupsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;
import com.solrolor.xmpp.ChatClient;
import com.solrolor.xmpp.MucClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding Binding&lt;GroupProfilesFragment&gt;} that injects the
 * {@code @Inject} fields of GroupProfilesFragment.
 */
public final class GroupProfilesFragment$$InjectAdapter extends Binding<GroupProfilesFragment>
        implements MembersInjector<GroupProfilesFragment>, Provider<GroupProfilesFragment> {
    /**
     * Each field holds the binding for the fragment field of the same name; it stays null until
     * attach fills it in.
     */
    private Binding<BusProvider> bus;
    private Binding<MucClient> mucClient;
    private Binding<GroupsManager> groupsManager;
    private Binding<ContactsManager> contactsManager;
    private Binding<ThriftConnector> thriftConnector;
    private Binding<ProfileManager> profileManager;
    private Binding<SolrolorProfile> profile;
    private Binding<MetricsReporter> metricsReporter;
    private Binding<ChatClient> chatClient;
    private Binding<CommonOrmService> commonOrmService;

    public GroupProfilesFragment$$InjectAdapter() {
        // The fragment is bound under its class name and under the "members/" key. The false flag
        // marks the binding as not a singleton, so each get call builds a new fragment.
        super("com.solrolor.fragments.GroupProfilesFragment", "members/com.solrolor.fragments.GroupProfilesFragment", false, GroupProfilesFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each key is a bare fully qualified type name with no qualifier. The fragment class is
        // passed as the requester, and this adapter's class loader is used to resolve the named
        // type.
        bus = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", GroupProfilesFragment.class, getClass().getClassLoader());
        mucClient = (Binding<MucClient>) linker.requestBinding("com.solrolor.xmpp.MucClient", GroupProfilesFragment.class, getClass().getClassLoader());
        groupsManager = (Binding<GroupsManager>) linker.requestBinding("com.solrolor.data.managers.GroupsManager", GroupProfilesFragment.class, getClass().getClassLoader());
        contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", GroupProfilesFragment.class, getClass().getClassLoader());
        thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", GroupProfilesFragment.class, getClass().getClassLoader());
        profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", GroupProfilesFragment.class, getClass().getClassLoader());
        profile = (Binding<SolrolorProfile>) linker.requestBinding("com.solrolor.data.managers.model.SolrolorProfile", GroupProfilesFragment.class, getClass().getClassLoader());
        metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", GroupProfilesFragment.class, getClass().getClassLoader());
        chatClient = (Binding<ChatClient>) linker.requestBinding("com.solrolor.xmpp.ChatClient", GroupProfilesFragment.class, getClass().getClassLoader());
        commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", GroupProfilesFragment.class, getClass().getClassLoader());
    }

    /**
     * Used internally to gather the dependencies of the bindings/providers in
     * this module.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All ten bindings go into injectMembersBindings and none into getBindings, because the
        // no-arg constructor needs nothing; only the fields do.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mucClient);
        injectMembersBindings.add(groupsManager);
        injectMembersBindings.add(contactsManager);
        injectMembersBindings.add(thriftConnector);
        injectMembersBindings.add(profileManager);
        injectMembersBindings.add(profile);
        injectMembersBindings.add(metricsReporter);
        injectMembersBindings.add(chatClient);
        injectMembersBindings.add(commonOrmService);
    }

    @Override
    public GroupProfilesFragment get() {
        // The no-arg constructor sets no group, members or arguments, so a fragment built here has
        // only its injected fields.
        GroupProfilesFragment result = new GroupProfilesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GroupProfilesFragment object) {
        // The fields are assigned directly, so they must stay visible from this package. Each
        // value is whatever its binding's get returns at this moment.
        object.bus = bus.get();
        object.mucClient = mucClient.get();
        object.groupsManager = groupsManager.get();
        object.contactsManager = contactsManager.get();
        object.thriftConnector = thriftConnector.get();
        object.profileManager = profileManager.get();
        object.profile = profile.get();
        object.metricsReporter = metricsReporter.get();
        object.chatClient = chatClient.get();
        object.commonOrmService = commonOrmService.get();
    }
}
