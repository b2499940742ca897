/*
 * Dagger members-injection binding that fills the four injected fields of
 * ContactsFilteringAdapter. The Linker first calls attach, which looks up one binding per
 * dependency by its fully qualified class-name key. getDependencies then reports those bindings so
 * the graph can link and check them. injectMembers copies each binding's current value into the
 * matching field, so attach must have run before it or the binding fields are still null.
 */
package com.solrolor.views.adapters;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.xmpp.ChatClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ContactsFilteringAdapter$$InjectAdapter extends Binding<ContactsFilteringAdapter> implements MembersInjector<ContactsFilteringAdapter> {

    private Binding<ChatClient> chatClient;
    private Binding<MainConfigManager> mainConfigManager;
    private Binding<SolrolorProfile> solrolorProfile;
    private Binding<SubscriptionManager> subscriptionManager;

    /**
     * A null provide key means this binding only injects members of an existing adapter and never
     * constructs one; false marks it as not a singleton.
     */
    public ContactsFilteringAdapter$$InjectAdapter() {
        super(null, "members/com.solrolor.views.adapters.ContactsFilteringAdapter", false, com.solrolor.views.adapters.ContactsFilteringAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        chatClient = (Binding<ChatClient>) linker.requestBinding("com.solrolor.xmpp.ChatClient", ContactsFilteringAdapter.class, getClass().getClassLoader());
        mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", ContactsFilteringAdapter.class, getClass().getClassLoader());
        solrolorProfile = (Binding<SolrolorProfile>) linker.requestBinding("com.solrolor.data.managers.model.SolrolorProfile", ContactsFilteringAdapter.class, getClass().getClassLoader());
        subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", ContactsFilteringAdapter.class, getClass().getClassLoader());
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(chatClient);
        injectMembersBindings.add(mainConfigManager);
        injectMembersBindings.add(solrolorProfile);
        injectMembersBindings.add(subscriptionManager);
    }

    /**
     * Writes straight into the adapter's package-private fields, so those fields must stay
     * non-private and in this package.
     */
    @Override
    public void injectMembers(ContactsFilteringAdapter object) {
        object.chatClient = chatClient.get();
        object.mainConfigManager = mainConfigManager.get();
        object.solrolorProfile = solrolorProfile.get();
        object.subscriptionManager = subscriptionManager.get();
    }
}
