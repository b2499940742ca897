/*
 * Static setters that write an injected dependency straight into one of ConnectFragment's
 * package-private @Inject fields, with one method for each such field. Sharing the package with
 * ConnectFragment is what lets them reach fields that have no access modifier. The class is
 * abstract and keeps no state. Each value is stored as given, with no check, so passing null
 * leaves that field null until something calls it.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatClient;
import com.solrolor.connect.adapter.ConnectAdapter;
import com.solrolor.connect.viewmodel.ConnectViewModelFactory;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.tutorial.TutorialHelper;

import dagger.MembersInjector;

public abstract class ConnectFragment_MembersInjector implements MembersInjector<ConnectFragment> {

    /**
     * contactsManager is read by showSacrificeContact and by the sacrifice tutorial check in
     * onHiddenChanged.
     */
    public static void injectContactsManager(ConnectFragment connectFragment, ContactsManager value) {
        connectFragment.contactsManager = value;
    }

    public static void injectConfigManager(ConnectFragment connectFragment, ConfigManager value) {
        connectFragment.configManager = value;
    }

    public static void injectMetricsReporter(ConnectFragment connectFragment, MetricsReporter value) {
        connectFragment.metricsReporter = value;
    }

    /**
     * thriftConnector and profileManager must be set before onCreate continues, since its first
     * request uses both.
     */
    public static void injectThriftConnector(ConnectFragment connectFragment, ThriftConnector value) {
        connectFragment.thriftConnector = value;
    }

    public static void injectProfileManager(ConnectFragment connectFragment, ProfileManager value) {
        connectFragment.profileManager = value;
    }

    public static void injectFirebaseDBConfigManager(ConnectFragment connectFragment, FirebaseDBConfigManager value) {
        connectFragment.firebaseDBConfigManager = value;
    }

    public static void injectChatClient(ConnectFragment connectFragment, ChatClient value) {
        connectFragment.chatClient = value;
    }

    public static void injectCommonOrmService(ConnectFragment connectFragment, CommonOrmService value) {
        connectFragment.commonOrmService = value;
    }

    public static void injectGaManager(ConnectFragment connectFragment, GAManager value) {
        connectFragment.gaManager = value;
    }

    public static void injectDirectRequestManager(ConnectFragment connectFragment, DirectRequestManager value) {
        connectFragment.directRequestManager = value;
    }

    public static void injectSubscriptionManager(ConnectFragment connectFragment, SubscriptionManager value) {
        connectFragment.subscriptionManager = value;
    }

    public static void injectFlirtsManager(ConnectFragment connectFragment, FlirtsManager value) {
        connectFragment.flirtsManager = value;
    }

    /**
     * The factory must be present by onCreateView, where initViewModel passes it to
     * ViewModelProviders.
     */
    public static void injectViewModelFactory(ConnectFragment connectFragment, ConnectViewModelFactory value) {
        connectFragment.viewModelFactory = value;
    }

    public static void injectBoostLauncher(ConnectFragment connectFragment, BoostLauncher value) {
        connectFragment.boostLauncher = value;
    }

    /**
     * The adapter set here is the one that initRecyclerView wires listeners to, attaches to the
     * list and later fills in renderViewState.
     */
    public static void injectAdapter(ConnectFragment connectFragment, ConnectAdapter value) {
        connectFragment.adapter = value;
    }

    public static void injectTutorialHelper(ConnectFragment connectFragment, TutorialHelper value) {
        connectFragment.tutorialHelper = value;
    }

    /**
     * busProvider is the bus that navigateToLikes posts ShowTabEvent on.
     */
    public static void injectBusProvider(ConnectFragment connectFragment, BusProvider value) {
        connectFragment.busProvider = value;
    }
}
